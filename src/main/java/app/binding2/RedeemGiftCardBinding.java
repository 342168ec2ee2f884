/*
 * Holds the views of the gift card redeem layout for Android data binding: a submit button, a text
 * input with its layout, an icon, a Lottie animation and two text views, plus a bindable view
 * model. The constructor only stores the views passed in by a subclass, which also implements
 * setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.order.coupon.giftcard.RedeemGiftCardViewModel;

/**
 * RedeemGiftCardBinding (data binding).
 */
public abstract class RedeemGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected RedeemGiftCardViewModel viewModel;

  protected RedeemGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, TextInputLayout inputLayout, TextInputEditText inputField,
      ImageView iconImage, LottieAnimationView animationView, TextView messageText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.messageText = messageText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable RedeemGiftCardViewModel viewModel);
}
