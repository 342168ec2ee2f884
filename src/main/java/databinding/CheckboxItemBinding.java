/*
 * Wraps a row that is already inflated, with a ConstraintLayout root and one required ImageView
 * child. bind returns a binding holding both, or throws naming the missing view. There is no
 * inflate method, so the caller inflates the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a row with a selectable checkbox view.
 */
public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so it has no checked state of its own; callers set its appearance.
   */
  @NonNull
  public final ImageView checkbox;

  private CheckboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new CheckboxItemBinding((ConstraintLayout) rootView, checkbox);
    }
    // Reached only when checkbox is null, so the message always names the checkbox id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
