/*
 * Binds the five TextViews of a trimming plan row (count, diameter, height, plan info and shape)
 * under a ConstraintLayout root. bind finds each child by id, stops at the first one that is
 * missing and throws with its resource name. Only when all five are found does it build the
 * binding through the private constructor, so no field is ever null.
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
 * View binding for a trimming plan row: plan info with shape, count, diameter and height texts.
 */
public final class ItemTrimmingPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView diameterText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView planInfoText;

  @NonNull
  public final TextView shapeText;

  private ItemTrimmingPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView diameterText, @NonNull TextView heightText, @NonNull TextView planInfoText,
      @NonNull TextView shapeText) {
    this.rootView = rootView;
    this.countText = countText;
    this.diameterText = diameterText;
    this.heightText = heightText;
    this.planInfoText = planInfoText;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrimmingPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Order is countText, diameterText, heightText, planInfoText, shapeText; if heightText and
      // shapeText are both missing, only heightText is reported.
      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.diameterText;
      TextView diameterText = ViewBindings.findChildViewById(rootView, id);
      if (diameterText == null) {
        break missingId;
      }

      id = ResourceIds.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = ResourceIds.planInfoText;
      TextView planInfoText = ViewBindings.findChildViewById(rootView, id);
      if (planInfoText == null) {
        break missingId;
      }

      id = ResourceIds.shapeText;
      TextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // All five parameters are TextViews, so the compiler cannot catch a swapped pair; the order
      // here must match the constructor's countText, diameterText, heightText, planInfoText,
      // shapeText.
      return new ItemTrimmingPlanBinding((ConstraintLayout) rootView, countText, diameterText,
          heightText, planInfoText, shapeText);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
