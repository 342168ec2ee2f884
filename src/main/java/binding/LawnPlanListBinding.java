/*
 * Binds the lawn plan list layout. bind looks up each required child of the given root by id in a
 * fixed order, and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the lawn plan list: the plan grid and a service details link.
 */
public final class LawnPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final TextView serviceDetails;

  private LawnPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewPlans, @NonNull TextView serviceDetails) {
    this.rootView = rootView;
    this.recyclerViewPlans = recyclerViewPlans;
    this.serviceDetails = serviceDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawnPlanListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, it holds serviceDetails when only the grid is found.
      id = ResourceIds.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = ResourceIds.serviceDetails;
      TextView serviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetails == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new LawnPlanListBinding((ConstraintLayout) rootView, recyclerViewPlans,
          serviceDetails);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
