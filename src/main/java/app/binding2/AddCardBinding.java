/*
 * Holds typed references to the views of a card-entry form and a bindable view-model slot for the
 * data binding library. A concrete subclass passes each view into the protected constructor, which
 * hands the root and local field count to ViewDataBinding and then stores every view in a final
 * field. The model itself lives in mViewModel: the subclass supplies setViewModel, while
 * getViewModel only reads the field back.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.payment.addcard.AddCardViewModel;
import com.stripe.android.view.CardInputWidget;

public abstract class AddCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCheckBox saveCheckBox;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected AddCardViewModel mViewModel;

  protected AddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton payButton, MaterialButton cancelButton, CardInputWidget cardInput,
      MaterialCardView cardContainer, Guideline startGuideline, Guideline endGuideline,
      MaterialCheckBox saveCheckBox, TextInputEditText nameInput, TextInputLayout nameLayout,
      TextView errorText) {
    // The ViewDataBinding part must be built before the final view fields are assigned, and each
    // field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.cardInput = cardInput;
    this.cardContainer = cardContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.saveCheckBox = saveCheckBox;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.errorText = errorText;
  }

  /**
   * Declared abstract, so callers depend only on this type while the concrete subclass supplies
   * the body; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable AddCardViewModel viewModel);

  @Nullable
  public AddCardViewModel getViewModel() {
    // Returns whatever model was last stored, or null if none has been assigned yet.
    return mViewModel;
  }
}
