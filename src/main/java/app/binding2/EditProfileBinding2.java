package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.myprofile.editprofile.EditProfileViewModel;

/**
 * Abstract data binding for the profile editor. A subclass resolves the nine views and implements
 * setViewModel.
 */
public abstract class EditProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @Bindable
  protected EditProfileViewModel viewModel;

  protected EditProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, FloatingActionButton fab, ImageView avatarImage,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.fab = fab;
    this.avatarImage = avatarImage;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Declared nullable, so implementations must accept null.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);
}
