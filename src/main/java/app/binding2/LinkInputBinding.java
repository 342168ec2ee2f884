/*
 * Inflates or wraps a layout with an EditText and two TextViews under a ConstraintLayout root.
 * Both inflate overloads end in bind, which finds input, labelText and linkText in that order. It
 * throws naming the first one missing, so every binding returned has all three views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for a text input page with a label and an optional link text.
 */
public final class LinkInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView linkText;

  private LinkInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull TextView labelText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.input = input;
    this.labelText = labelText;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false even when it is attached, so parent only
    // supplies layout params, and the root, not the parent, is what bind receives.
    View root = inflater.inflate(MixedIds.link_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new LinkInputBinding((ConstraintLayout) rootView, input, labelText, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
