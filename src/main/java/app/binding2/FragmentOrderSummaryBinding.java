/*
 * Binds the order summary layout's eleven required child views to typed public fields. These are
 * the item list, the cost, tax and total texts, the coupon, payment and disclaimer controls, and
 * cardLastFour. inflate inflates the layout without attaching it, adds it to the parent on request
 * and passes the root to bind. bind finds each child by id in a fixed order. The private
 * constructor runs only when all eleven are found; otherwise a NullPointerException names the
 * first id that was missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the order summary screen: the item list, cost, tax and total,
     coupon and payment controls and the disclaimer.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument, so a layout whose root is not a
   * ConstraintLayout fails with ClassCastException when bind constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardLastFour;

  @NonNull
  public final TextView costText;

  @NonNull
  public final Button couponButton;

  @NonNull
  public final TextView couponMessage;

  @NonNull
  public final Button disclaimerButton;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button removeCouponButton;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardLastFour, @NonNull TextView costText, @NonNull Button couponButton,
      @NonNull TextView couponMessage, @NonNull Button disclaimerButton,
      @NonNull TextView disclaimerText, @NonNull Button paymentButton,
      @NonNull RecyclerView recyclerView, @NonNull Button removeCouponButton,
      @NonNull TextView taxText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.cardLastFour = cardLastFour;
    this.costText = costText;
    this.couponButton = couponButton;
    this.couponMessage = couponMessage;
    this.disclaimerButton = disclaimerButton;
    this.disclaimerText = disclaimerText;
    this.paymentButton = paymentButton;
    this.recyclerView = recyclerView;
    this.removeCouponButton = removeCouponButton;
    this.taxText = taxText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the result is detached and gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, but a non-null parent still decides the
    // root's layout params. Attaching happens on the next line, and only when asked.
    View root = inflater.inflate(MixedIds.fragment_order_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. id is set before
    // each lookup, so every jump leaves the failing id behind for the error message.
    missingId: {
      id = ResourceIds.cardLastFour;
      TextView cardLastFour = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFour == null) {
        break missingId;
      }

      id = ResourceIds.costText;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = ResourceIds.couponButton;
      Button couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = ResourceIds.couponMessage;
      TextView couponMessage = ViewBindings.findChildViewById(rootView, id);
      if (couponMessage == null) {
        break missingId;
      }

      id = ResourceIds.disclaimerButton;
      Button disclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerButton == null) {
        break missingId;
      }

      id = ResourceIds.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = ResourceIds.paymentButton;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      // The lookup result is cast to the type of the variable it is assigned to. A view of another
      // class under this id therefore fails with ClassCastException here, not with the
      // missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.removeCouponButton;
      Button removeCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCouponButton == null) {
        break missingId;
      }

      id = ResourceIds.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ResourceIds.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as costText and taxText, would still compile but would bind each field to the other
      // view.
      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, cardLastFour, costText,
          couponButton, couponMessage, disclaimerButton, disclaimerText, paymentButton, recyclerView,
          removeCouponButton, taxText, totalText);
    }
    // getResourceName turns the numeric id of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
