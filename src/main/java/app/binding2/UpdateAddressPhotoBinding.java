/*
 * Declares the data-binding base for an address-photo screen. It holds a cancel button, an
 * add-photo button, an image view and a hint text, plus a bindable UpdateAddressPhotoViewModel
 * that getViewModel reads back.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel;

public abstract class UpdateAddressPhotoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton buttonAddNewPhoto;

  @NonNull
  public final ImageView photoView;

  @Bindable
  protected UpdateAddressPhotoViewModel viewModel;

  /**
   * The second button arrives as saveButton and is stored in buttonAddNewPhoto, so callers must
   * pass that view in this position.
   */
  protected UpdateAddressPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton saveButton, ImageView photoView,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.buttonAddNewPhoto = saveButton;
    this.photoView = photoView;
    this.hintText = hintText;
  }

  /**
   * A subclass implements this to store the model that getViewModel later returns.
   */
  public abstract void setViewModel(@Nullable UpdateAddressPhotoViewModel viewModel);

  @Nullable
  public UpdateAddressPhotoViewModel getViewModel() {
    return viewModel;
  }
}
