/*
 * Abstract data binding base for a profile-editing layout. It holds the save button, the name,
 * email and phone inputs with their TextInputLayout wrappers, a floating action button and an
 * avatar image, all fixed in the constructor. The bound EditProfileViewModel lives in mViewModel,
 * and getViewModel returns whatever a subclass's setViewModel wrote there.
 */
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

public abstract class EditProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editTextUserName;

  @NonNull
  public final TextInputEditText editTextUserEmail;

  @NonNull
  public final TextInputEditText editTextPhone;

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
  protected EditProfileViewModel mViewModel;

  protected EditProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSave, TextInputEditText editTextUserName, TextInputEditText editTextUserEmail,
      TextInputEditText editTextPhone, FloatingActionButton fab, ImageView avatarImage,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout) {
    // The observer slot count and binding component go to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.editTextUserName = editTextUserName;
    this.editTextUserEmail = editTextUserEmail;
    this.editTextPhone = editTextPhone;
    this.fab = fab;
    this.avatarImage = avatarImage;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Left to the concrete binding; nothing in this class writes mViewModel.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    // Null until a subclass assigns mViewModel.
    return mViewModel;
  }
}
