/*
 * Wraps an inflated add-mulch-area row, checks that its label and price children exist and exposes
 * them as fields. Only bind is offered, so the caller inflates the layout and passes in its root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the add-mulch-area row: a label and a price text.
 */
public final class MulchAreaAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  private MulchAreaAddItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulchAreaAddItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The lookups run in field order and id always holds the id just tried, so the error names the
    // first view that is absent.
    missingId: {
      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new MulchAreaAddItemBinding((ConstraintLayout) rootView, labelText, priceText);
    }
    // The numeric id is turned into its package:type/name resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
