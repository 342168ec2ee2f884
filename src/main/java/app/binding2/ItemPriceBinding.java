/*
 * Gathers the price, plan title, description and selector icon views of a price row under its
 * ConstraintLayout root. bind looks them up in that order. All four views must exist in the
 * layout, because any null lookup ends in an exception naming that view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a price row: a title, an optional description and price, and a selector icon.
 */
public final class ItemPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView planTitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView selectorIcon;

  private ItemPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText,
      @NonNull TextView planTitleText, @NonNull TextView descriptionText,
      @NonNull ImageView selectorIcon) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.planTitleText = planTitleText;
    this.descriptionText = descriptionText;
    this.selectorIcon = selectorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run priceText, planTitleText, descriptionText, selectorIcon; since id is
      // reassigned before each one, a failure at selectorIcon reports the selector icon's id even
      // though three views were already found.
      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.planTitleText;
      TextView planTitleText = ViewBindings.findChildViewById(rootView, id);
      if (planTitleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.selectorIcon;
      // selectorIcon is the only ImageView here; a view of another type under this id would make
      // this assignment throw ClassCastException.
      ImageView selectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectorIcon == null) {
        break missingId;
      }

      // Argument order matches the constructor: price, plan title, description, then icon. The
      // three TextViews share a type, so a swap among them would still compile.
      return new ItemPriceBinding((ConstraintLayout) rootView, priceText, planTitleText,
          descriptionText, selectorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
