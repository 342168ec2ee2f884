/*
 * Gives checkout summary code typed handles to every view with an ID in its layout: buttons,
 * cards, progress views, a list, a scroll container and many text views. It also holds a bindable
 * view model. A subclass supplies the views through the constructor and implements setViewModel.
 * The base ViewDataBinding owns the root view and the rebind cycle the subclass plugs into. Caller
 * code uses the public final fields for listeners and state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvinix.valbenex.ui.order.checkoutsummary.CheckOutSummaryViewModel;

/**
 * Abstract because the field declarations and constructor live here while the binding logic for
 * setViewModel comes from a subclass.
 */
public abstract class CheckOutSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton editAddressButton;

  @NonNull
  public final MaterialButton editPaymentButton;

  @NonNull
  public final MaterialCardView addressCard;

  @NonNull
  public final MaterialCardView paymentCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * loadingBar, progressBar and progressIndicator are three distinct progress views, each with its
   * own ID, so changing one leaves the others as they are.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  /**
   * Protected so that only subclasses write it, through setViewModel. It stays null until
   * setViewModel is first called.
   */
  @Bindable
  protected CheckOutSummaryViewModel viewModel;

  /**
   * The view arguments are stored positionally, so a caller must pass them in exactly the order
   * the fields are listed. _localFieldCount goes unchanged to the base class, which uses it to
   * size its tracking of observed fields.
   */
  protected CheckOutSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, MaterialButton cancelButton,
      MaterialButton editAddressButton, MaterialButton editPaymentButton,
      MaterialCardView addressCard, MaterialCardView paymentCard, ConstraintLayout contentLayout,
      ImageView logoImage, ImageView badgeImage, ProgressBar loadingBar,
      ProgressBar progressBar, RecyclerView itemsList, NestedScrollView scrollContainer,
      LinearProgressIndicator progressIndicator, TextView dateText, TextView deliveryText,
      TextView discountText, TextView emailText, TextView nameText, TextView phoneText,
      TextView shippingText, TextView subtotalText, TextView taxText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.editAddressButton = editAddressButton;
    this.editPaymentButton = editPaymentButton;
    this.addressCard = addressCard;
    this.paymentCard = paymentCard;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.itemsList = itemsList;
    this.scrollContainer = scrollContainer;
    this.progressIndicator = progressIndicator;
    this.dateText = dateText;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.shippingText = shippingText;
    this.subtotalText = subtotalText;
    this.taxText = taxText;
    this.totalText = totalText;
  }

  /**
   * Accepts null. The subclass that implements this method decides how the layout reacts when no
   * model is set.
   */
  public abstract void setViewModel(@Nullable CheckOutSummaryViewModel viewModel);
}
