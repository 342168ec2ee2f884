/*
 * Declares the views of an order-success screen as final fields of a data binding class tied to a
 * view model. The views are an animation view, a button, an image, a list and two text views. The
 * protected constructor hands the root and local field count to ViewDataBinding and stores each
 * view. A concrete subclass supplies setViewModel, and the model lives in the bindable mViewModel
 * field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponViewModel;

public abstract class OrderSuccessCouponBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * No getter is declared, so only subclasses and same-package code can read this field.
   */
  @Bindable
  protected OrderSuccessCouponViewModel mViewModel;

  protected OrderSuccessCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, MaterialButton button, ImageView image,
      RecyclerView recycler, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button = button;
    this.image = image;
    this.recycler = recycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable OrderSuccessCouponViewModel viewModel);
}
