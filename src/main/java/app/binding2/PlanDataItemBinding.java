/*
 * Wraps an inflated plan row, confirms that its six children exist and keeps them for the caller
 * to fill and show. The row's root and the inner constraintLayout are separate ConstraintLayout
 * objects: the root comes from the caller, while the inner one is found by id among its
 * descendants. Nothing is inflated here, so the caller supplies the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a plan row: plan info, optional price,
     a divider and a best-value badge inside a shiftable content layout.
 */
public final class PlanDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View bestvalue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewPlanInfo;

  @NonNull
  public final TextView textViewPrice;

  private PlanDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bestvalue,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout contentLayout,
      @NonNull View divider, @NonNull TextView textViewPlanInfo, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.bestvalue = bestvalue;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.textViewPlanInfo = textViewPlanInfo;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDataItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The six lookups run in field order, and at the break id is the first one that returned
      // null. For example, a row lacking only the divider passes three lookups and fails on the
      // fourth, and the message names the divider.
      id = ResourceIds.bestvalue;
      View bestvalue = ViewBindings.findChildViewById(rootView, id);
      if (bestvalue == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout;
      // The generic result is cast on assignment, so a view of another type under this id fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.textViewPlanInfo;
      TextView textViewPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanInfo == null) {
        break missingId;
      }

      id = ResourceIds.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new PlanDataItemBinding((ConstraintLayout) rootView, bestvalue, constraintLayout,
          contentLayout, divider, textViewPlanInfo, textViewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
