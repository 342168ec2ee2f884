/*
 * Checks that a row view holds the three children a plan card needs and wraps them with the
 * ConstraintLayout root. bind is the only way to get an instance, since the constructor is
 * private.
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
 * View binding for a plan card with its name, price and a best-value badge.
 */
public final class BestPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bestvalue;

  @NonNull
  public final TextView textViewPlanName;

  @NonNull
  public final TextView textViewPrice;

  private BestPlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bestvalue,
      @NonNull TextView textViewPlanName, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.bestvalue = bestvalue;
    this.textViewPlanName = textViewPlanName;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPlanItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id keeps the last id tried, so the error names the first child that is missing. For example,
    // if bestvalue is found but no plan name is found, it reports textViewPlanName's resource
    // name.
    missingId: {
      id = ResourceIds.bestvalue;
      View bestvalue = ViewBindings.findChildViewById(rootView, id);
      if (bestvalue == null) {
        break missingId;
      }

      id = ResourceIds.textViewPlanName;
      TextView textViewPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanName == null) {
        break missingId;
      }

      id = ResourceIds.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout. Another root type fails here with a
      // ClassCastException, not the missing-view error.
      return new BestPlanItemBinding((ConstraintLayout) rootView, bestvalue, textViewPlanName,
          textViewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
