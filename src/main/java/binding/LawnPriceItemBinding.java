/*
 * Binds the lawn price card layout. bind checks the seven required children in the order
 * serviceDetails, heading, lawn mowing, price, remove grass, subheading and trimming. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first one
 * missing. The constructor is private, so bind is the only way to get an instance.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the lawn price card: heading, subheading, price,
     three service lines and a service details link.
 */
public final class LawnPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDetails;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewLawnMowing;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRemoveGrass;

  @NonNull
  public final TextView textViewSubHeading;

  @NonNull
  public final TextView textViewTrimming;

  /**
   * Parameters follow the fields' alphabetical order, and seven of them share the type TextView.
   * Swapping two at the call in bind would still compile but bind the wrong views.
   */
  private LawnPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView serviceDetails,
      @NonNull TextView textViewHeading, @NonNull TextView textViewLawnMowing,
      @NonNull TextView textViewPrice, @NonNull TextView textViewRemoveGrass,
      @NonNull TextView textViewSubHeading, @NonNull TextView textViewTrimming) {
    this.rootView = rootView;
    this.serviceDetails = serviceDetails;
    this.textViewHeading = textViewHeading;
    this.textViewLawnMowing = textViewLawnMowing;
    this.textViewPrice = textViewPrice;
    this.textViewRemoveGrass = textViewRemoveGrass;
    this.textViewSubHeading = textViewSubHeading;
    this.textViewTrimming = textViewTrimming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawnPriceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names the
      // earliest one. For example, it names serviceDetails even if textViewPrice is missing too.
      id = ResourceIds.serviceDetails;
      TextView serviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetails == null) {
        break missingId;
      }

      id = ResourceIds.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = ResourceIds.textViewLawnMowing;
      TextView textViewLawnMowing = ViewBindings.findChildViewById(rootView, id);
      if (textViewLawnMowing == null) {
        break missingId;
      }

      id = ResourceIds.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = ResourceIds.textViewRemoveGrass;
      TextView textViewRemoveGrass = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoveGrass == null) {
        break missingId;
      }

      id = ResourceIds.textViewSubHeading;
      TextView textViewSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubHeading == null) {
        break missingId;
      }

      id = ResourceIds.textViewTrimming;
      TextView textViewTrimming = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrimming == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new LawnPriceItemBinding((ConstraintLayout) rootView, serviceDetails, textViewHeading,
          textViewLawnMowing, textViewPrice, textViewRemoveGrass, textViewSubHeading,
          textViewTrimming);
    }
    // id still holds the id of the failed lookup. For example, it holds textViewTrimming when the
    // first six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
