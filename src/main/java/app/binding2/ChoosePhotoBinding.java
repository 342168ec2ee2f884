/*
 * Abstract data binding for a photo-choosing layout that exposes its cancel and confirm buttons as
 * final fields and keeps a bindable view model for a subclass to use.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.choosephoto.ChoosePhotoViewModel;

public abstract class ChoosePhotoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @Bindable
  protected ChoosePhotoViewModel viewModel;

  /**
   * The views arrive already found; the three leading arguments go unchanged to the base class.
   */
  protected ChoosePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
