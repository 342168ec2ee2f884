/*
 * Abstract base binding for a change-password layout. It holds a submit button, three password
 * inputs and their three TextInputLayouts, all passed in through the constructor, plus the current
 * ChangePasswordViewModel. Subclasses supply setViewModel, and getViewModel returns mViewModel,
 * which stays null until a subclass assigns it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText editTextPassword;

    @NonNull
    public final TextInputEditText editTextNewPassword;

    @NonNull
    public final TextInputEditText editTextRetypeNewPassword;

    @NonNull
    public final TextInputLayout oldPasswordLayout;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @Bindable
    protected ChangePasswordViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
     * views are stored unchanged after the superclass constructor runs.
     */
    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton
        , TextInputEditText editTextPassword
        , TextInputEditText editTextNewPassword
        , TextInputEditText editTextRetypeNewPassword
        , TextInputLayout oldPasswordLayout
        , TextInputLayout newPasswordLayout
        , TextInputLayout confirmPasswordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.editTextPassword = editTextPassword;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextRetypeNewPassword = editTextRetypeNewPassword;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }

    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

}
