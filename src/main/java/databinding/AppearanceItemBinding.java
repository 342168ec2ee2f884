/*
 * Wraps an appearance row that is already inflated. bind finds the checkbox image, the overlay and
 * the title below the given root and returns them as non-null fields, or throws naming the first
 * one missing. There is no inflate method, so the caller inflates the layout and passes its root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the appearance permission row: a title,
     a checkbox and an overlay shown while the permission is missing.
 */
public final class AppearanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as a plain View, so any view class with this id binds.
   */
  @NonNull
  public final View disableOverlay;

  @NonNull
  public final TextView title;

  private AppearanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull View disableOverlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.disableOverlay = disableOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppearanceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The lookups run checkbox, then disableOverlay, then title. If both the overlay and the title
    // are missing, the error names disableOverlay.
    missingId: {
      id = ResourceIds.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.disableOverlay;
      View disableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlay == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new AppearanceItemBinding((ConstraintLayout) rootView, checkbox, disableOverlay,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
