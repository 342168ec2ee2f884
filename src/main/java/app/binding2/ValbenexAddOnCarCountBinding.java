/*
 * Holds the views of the car-count add-on layout for data binding: a confirm button, minus and
 * plus icons, a count input and three text views, plus a bindable view model. A subclass
 * implements setViewModel. getCar and setCar give the same property a second name, reading the
 * stored field and delegating to setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel;

/**
 * ValbenexAddOnCarCountBinding (data binding).
 */
public abstract class ValbenexAddOnCarCountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView minusIcon;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final TextInputEditText countInput;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView totalText;

  /**
   * Returned by getCar; stays null until assigned.
   */
  @Bindable
  protected ValbenexAddOnCarCountViewModel mViewModel;

  protected ValbenexAddOnCarCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, AppCompatImageView minusIcon, AppCompatImageView plusIcon,
      TextInputEditText countInput, TextView countLabel, TextView subtotalText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.countInput = countInput;
    this.countLabel = countLabel;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
  }

  public abstract void setViewModel(@Nullable ValbenexAddOnCarCountViewModel viewModel);

  /** The car count sheet's name for the view model. */
  @Nullable
  public ValbenexAddOnCarCountViewModel getCar() {
    // Reads the field directly; with no getViewModel in this class, this is the only public read.
    return mViewModel;
  }

  public void setCar(@Nullable ValbenexAddOnCarCountViewModel car) {
    // Delegates so both setter names share the subclass's single implementation.
    setViewModel(car);
  }
}
