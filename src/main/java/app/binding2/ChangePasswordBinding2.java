/*
 * Connects a change-password form to a ViewModel through androidx data binding. Five LiveData
 * values from the ViewModel feed three text fields, an error TextView, and the enabled state of
 * the button and input layouts. setViewModel, invalidateAll and onFieldChange record changes as
 * bits in mDirtyFlags. executeBindings copies and clears those bits under the object lock, then
 * updates only the views whose bits were set. Typed text flows back through three
 * InverseBindingListener fields, and both the submit click and the retype field's value-change
 * callback call submitPasswordChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.clicklisteners.IndexedAction;
import app.ui.clicklisteners.IndexedClickListener;

@SuppressWarnings("unchecked")
public class ChangePasswordBinding2 extends ChangePasswordBinding implements IndexedAction.IndexedActionHandler, IndexedClickListener.IndexedClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings collects all nine views into the
     * bindings array itself, at the fixed indexes 0 to 8 that the private constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // callbacks
    @Nullable
    private final app.bindingadapters.ValueChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ChangePasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array and must cover every index read below, from the
        // root at 0 to the submit button at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, matching slot ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange; the other arguments pick views by array
        // index, so their order must match the superclass constructor's parameters.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Each view's tag is cleared once mapBindings has collected it into the array.
        this.submitButton.setTag(null);
        this.editTextPassword.setTag(null);
        this.editTextNewPassword.setTag(null);
        this.editTextRetypeNewPassword.setTag(null);
        this.oldPasswordLayout.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 7 is the TextView whose text and visibility come from the ViewModel's
        // errorMessage.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedAction(this, 1);
        // The indexes 1 and 2 are passed back to onIndexedAction and onIndexedClick, which ignore
        // them, so both callbacks end in the same submit.
        mCallback6 = new IndexedClickListener(this, 2);
        // Called last so both callbacks already exist when the first executeBindings sees bit 0x40
        // and attaches them to the views.
        invalidateAll();
    }

    /** Bit 0x40 marks a full rebind; every branch of executeBindings tests it. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any partial bits already pending; nothing is lost because
            // 0x40 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter or LiveData change sets a bit.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    // callback for the confirm password input's action
    @Override
    public final void onIndexedAction(int indexVal) {
        // get ViewModel
        com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        // With no ViewModel set yet the action is dropped; otherwise it submits exactly as a tap
        // on the submit button does.
        if (viewModel != null) {
            // call viewModel method
            viewModel.submitPasswordChange();
        }
    }
    // callback for the submit button's click
    @Override
    public final void onIndexedClick(int indexVal, android.view.View view) {
        // get ViewModel
        com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // call viewModel method
            viewModel.submitPasswordChange();
        }
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every section mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new ViewModel
            // makes executeBindings re-read and re-register all five LiveData values; the
            // listeners under 0x40 are not re-attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged, and a non-null value of the wrong type for id 6 fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onOldPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onConfirmChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNewPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onConfirmPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the LiveData returned by getNewPassword, which executeBindings shows in
     * editTextPassword.
     */
    private boolean onOldPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which is what makes the base class
        // schedule a rebind; any other fieldId returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with the ViewModel's errorMessage LiveData, so this sets the bit that
     * refreshes the error TextView.
     */
    private boolean onConfirmChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData from getPassword, shown in editTextNewPassword.
     */
    private boolean onNewPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the ViewModel's loading LiveData; its bit 0x8 drives the enabled state of the
     * button and the three input layouts.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds retypePassword; bit 0x10 refreshes the retype field's text.
     */
    private boolean onConfirmPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRetypePassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or false and stays so when the ViewModel is null, so the views
        // are then set from those defaults.
        java.lang.String viewModelNewPasswordGetValue = null;
        boolean viewModelErrorMessageGetValueIsNotNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelRetypePasswordGetValue = null;
        java.lang.String viewModelOldPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRetypePassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;

        // 0x7f covers all seven bits; each inner block then re-reads one LiveData only when its
        // own bit, the ViewModel bit 0x20 or the full-rebind bit 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is 0x40, 0x20 and 0x1: a change in slot 0 alone leaves dirtyFlags at 0x1,
            // which passes this test but fails 0x62, 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {

                    // This block reads getNewPassword, and the value read ends up in
                    // editTextPassword.
                    if (viewModel != null) {
                        // read ViewModel.newPassword
                        viewModelOldPassword = viewModel.getNewPassword();
                    }
                // Re-registering on every pass keeps slot 0 observing whichever LiveData the
                // current ViewModel returns, so its later changes arrive in onFieldChange as slot
                // 0.
                updateLiveDataRegistration(0, viewModelOldPassword);


                if (viewModelOldPassword != null) {
                    // read ViewModel.newPassword.getValue()
                    viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateLiveDataRegistration(1, viewModelErrorMessage);


                // bindVisibility later gets true for any non-null message, an empty string
                // included, and false when the message, its LiveData or the ViewModel is null.
                if (viewModelErrorMessage != null) {
                    // read ViewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }

                // read ViewModel.errorMessage.getValue() != null
                viewModelErrorMessageGetValueIsNotNull = (viewModelErrorMessageGetValue) != (null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelNewPassword = viewModel.getPassword();
                    }
                updateLiveDataRegistration(2, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read ViewModel.password.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                updateLiveDataRegistration(3, viewModelLoading);


                // safeUnbox maps a null Boolean to false, so the views are enabled when loading is
                // false or unset and disabled only while it is true.
                if (viewModelLoading != null) {
                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read !(ViewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue) == false;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.retypePassword
                        viewModelRetypePassword = viewModel.getRetypePassword();
                    }
                updateLiveDataRegistration(4, viewModelRetypePassword);


                if (viewModelRetypePassword != null) {
                    // read ViewModel.retypePassword.getValue()
                    viewModelRetypePasswordGetValue = viewModelRetypePassword.getValue();
                }
            }
        }
        // The submit button and all three input layouts share one enabled value, so all input is
        // disabled together while loading is true.
        if ((dirtyFlags & 0x68L) != 0) {
            // read !(ViewModel.loading.getValue())
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            this.oldPasswordLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            this.newPasswordLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            this.confirmPasswordLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Listeners are attached only on a full rebind; the inverse listeners read mViewModel each
        // time they fire, so they still reach a ViewModel set later.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, null, null, null, oldPasswordinputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNewPassword, null, null, null, newPasswordinputandroidTextAttrChanged);
            // The retype field gets both the value-change callback that submits and a text watcher
            // that writes its text back into retypePassword.
            app.bindingadapters.ViewBindingAdaptersKt.setValueChangeListener(this.editTextRetypeNewPassword, mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextRetypeNewPassword, null, null, null, confirmPasswordinputandroidTextAttrChanged);
        }
        // This closes a round trip with the inverse listener: typing in editTextPassword sets the
        // getNewPassword LiveData, which sets bit 0x1 and leads back here.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelOldPasswordGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextRetypeNewPassword, viewModelRetypePasswordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            app.bindingadapters.ViewBindingAdaptersKt.bindVisibility(this.mboundView7, viewModelErrorMessageGetValueIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelErrorMessageGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener oldPasswordinputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Each text change reads the field's current text and stores it with setValue into the
        // LiveData from getNewPassword, the same one shown in this field; setValue needs the main
        // thread, where text callbacks are delivered.
        @Override
        public void onChange() {
            // Inverse of ViewModel.newPassword.getValue()
            //         is ViewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // ViewModel.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no ViewModel, or a null LiveData, the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {


                // read ViewModel.newPassword
                viewModelOldPassword = viewModel.getNewPassword();

                if (viewModelOldPassword != null) {
                    // read ViewModel.newPassword.setValue((java.lang.String) callbackArg_0)
                    viewModelOldPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordinputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the listener above, for editTextNewPassword and the LiveData from
        // getPassword.
        @Override
        public void onChange() {
            // Inverse of ViewModel.password.getValue()
            //         is ViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNewPassword);
            // localize variables for thread safety
            // ViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // ViewModel
            com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read ViewModel.password
                viewModelNewPassword = viewModel.getPassword();

                if (viewModelNewPassword != null) {
                    // read ViewModel.password.setValue((java.lang.String) callbackArg_0)
                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmPasswordinputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow for editTextRetypeNewPassword and the retypePassword LiveData.
        @Override
        public void onChange() {
            // Inverse of ViewModel.retypePassword.getValue()
            //         is ViewModel.retypePassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextRetypeNewPassword);
            // localize variables for thread safety
            // ViewModel
            com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // ViewModel.retypePassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRetypePassword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read ViewModel.retypePassword
                viewModelRetypePassword = viewModel.getRetypePassword();

                if (viewModelRetypePassword != null) {
                    // read ViewModel.retypePassword.setValue((java.lang.String) callbackArg_0)
                    viewModelRetypePassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.newPassword
        flag 1 (0x2L): ViewModel.errorMessage
        flag 2 (0x4L): ViewModel.password
        flag 3 (0x8L): ViewModel.loading
        flag 4 (0x10L): ViewModel.retypePassword
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
