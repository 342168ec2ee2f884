/*
 * Gives typed access to a LinearLayout holding a progress bar, a button and an empty-state text.
 * inflate builds it from MixedIds.progressLayout and passes it to bind. bind finds the three
 * children by ID and throws naming the first that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

import com.google.android.material.button.MaterialButton;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView emptyStateText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.emptyStateText = emptyStateText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(MixedIds.progressLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go progress bar, button, empty text. If both the bar and the text are absent,
      // the message names only the bar, since the search stops at the first miss.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.progressEmptyText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ProgressBinding((LinearLayout) rootView, button, emptyStateText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
