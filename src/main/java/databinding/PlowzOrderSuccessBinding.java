package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.order.ordersuccess.ValbenexOrderSuccessViewModel;

/**
 * Data binding of the snow order success screen (ValbenexOrderSuccessFragment): the done button,
 * the address line the fragment fills, and the title and details the view model holds.
 */
public abstract class PlowzOrderSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailsText;

  @Bindable
  protected ValbenexOrderSuccessViewModel mViewModel;

  protected PlowzOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton doneButton, TextView addressText, TextView titleText, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.addressText = addressText;
    this.titleText = titleText;
    this.detailsText = detailsText;
  }

  public abstract void setViewModel(@Nullable ValbenexOrderSuccessViewModel viewModel);

  @Nullable
  public ValbenexOrderSuccessViewModel getViewModel() {
    return mViewModel;
  }
}
