/*
 * Binds the SelnoTia layout's five required child views to typed public fields: the link, offer
 * and price texts, textView4 and the option RecyclerView. inflate inflates the layout without
 * attaching it, attaches it to the parent only on request and passes the root to bind. bind finds
 * the children in a fixed order and constructs the binding once all are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for the SelnoTia page: title, price, offer and link texts and the option list.
 */
public final class FragmentSelnoTiaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView offerTextView;

  /**
   * The lookup result is cast to RecyclerView by assignment, so another view class under this id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView optionRecyclerView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView textView4;

  private FragmentSelnoTiaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkTextView,
      @NonNull TextView offerTextView, @NonNull RecyclerView optionRecyclerView,
      @NonNull TextView priceTextView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.linkTextView = linkTextView;
    this.offerTextView = offerTextView;
    this.optionRecyclerView = optionRecyclerView;
    this.priceTextView = priceTextView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelnoTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelnoTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching under this method's control. A non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(MixedIds.fragment_selno_tia, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelnoTiaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The labelled block is the single exit for failed lookups. id is assigned before each lookup,
    // so a break leaves exactly the failing id for the error below.
    missingId: {
      id = ResourceIds.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = ResourceIds.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = ResourceIds.optionRecyclerView;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ResourceIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The arguments follow the constructor's
      // parameter order, so swapping two TextViews would compile but bind each to the wrong view.
      return new FragmentSelnoTiaBinding((ConstraintLayout) rootView, linkTextView, offerTextView,
          optionRecyclerView, priceTextView, textView4);
    }
    // The resource name of the missing view is looked up from id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
