/*
 * Confirms that a view holds the fence code input and its title, and wraps them with the
 * ConstraintLayout root. bind is the only entry point.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the fence code row: a title and the code input.
 */
public final class FenceCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fenceCodeInput;

  @NonNull
  public final TextView titleText;

  private FenceCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText fenceCodeInput,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fenceCodeInput = fenceCodeInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookup runs input first, then title. id names whichever child was being sought when the
    // search failed, and that name goes into the exception.
    missingId: {
      id = ResourceIds.fenceCodeInput;
      EditText fenceCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fenceCodeInput == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new FenceCodeBinding((ConstraintLayout) rootView, fenceCodeInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
