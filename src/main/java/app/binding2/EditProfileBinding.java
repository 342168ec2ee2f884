/*
 * Binds the edit-profile layout to its view model through data binding. Six LiveData values from
 * the view model (name, email and phone errors, the profile, loading and the avatar file path) are
 * each watched in an observable slot; a change sets that slot's dirty bit, and executeBindings
 * later reads only the dirty values and pushes them into the text fields, error labels, enabled
 * states and avatar image. Setting the view model sets its own bit, which every mask includes, so
 * a new view model refreshes all six. A full invalidate also attaches the fab's click listener,
 * whose callback calls the view model's onPhotoClicked.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.valbenex.ui.myprofile.editprofile.EditProfileViewModel;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;
import app.media2.ImageBindingAdapters;
import user.Customer;
import app.ui.clicklisteners.IndexedClickListener;

public class EditProfileBinding extends EditProfileBinding2 implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with this binding as its handler and index 1;
     * executeBindings attaches it to fab.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x20 mark the six watched slots, 0x40 a new view model and 0x80 a full
     * invalidate; starts at -1, all bits set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only backButton is placed by this table, in slot 9; mapBindings fills slots 0 to 8
        // without it, slot 0 being the root.
        sViewsWithIds.put(ResourceIds.backButton, 9);
    }

    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the six
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
        this.editTextUserName.setTag(null);
        this.editTextUserEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.buttonSave.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Called last so that every field, including mCallback1, is assigned before any pass can
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so the next pass re-reads all six
            // LiveData sources and re-attaches the fab listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; other ids return false.
        if (6 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every read mask (0xc1 through 0xe0), so all six LiveData sources are
            // fetched again from the new view model and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners of this binding that property 6 changed, then schedules a pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // nameError, 1 profile, 2 phoneError, 3 emailError, 4 loading, 5 filePath; any other slot
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<Customer>) object, fieldId);
            case 2:
                return onChangeViewModelText2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelText3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelToggle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelText5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText0, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the caller schedule a rebind,
        // while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<Customer> ViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToggle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and is bound on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts null or false and is set only when its mask is dirty and every object
        // along its chain is non-null.
        java.lang.String viewModelEmailErrorGetValue = null;
        com.lorvinix.valbenex.ui.myprofile.editprofile.EditProfileViewModel viewModel = this.mViewModel;
        Customer viewModelProfileGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelPhoneErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<Customer> viewModelProfile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneError = null;
        java.lang.String viewModelFilePathGetValue = null;
        boolean viewModelToggleInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilePath = null;
        boolean viewModelToggleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToggle = null;
        java.lang.String viewModelNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameError = null;
        java.lang.String viewModelTextGetValue = null;

        // 0xff covers all eight bits. Each mask below pairs one slot bit with 0xc0, e.g. 0xc4 is
        // slot 2 plus the view-model and full-invalidate bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked case: nameError posts a value, slot 0 sets 0x1; here 0x1 & 0xc1 is non-zero
            // while 0x1 & 0xc2 and every other mask give zero, so only the name error is read and
            // only nameLayout's error text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameError
                    viewModelNameError = viewModel.getNameError();
                }
                // Re-registering moves the observer to the LiveData just fetched; with a null view
                // model this passes null and the slot watches nothing.
                updateLiveDataRegistration(0, viewModelNameError);


                if (viewModelNameError != null) {
                    // read viewModel.nameError.getValue()
                    viewModelNameErrorGetValue = viewModelNameError.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserLiveData()
                    viewModelProfile = viewModel.getUserLiveData();
                }
                updateLiveDataRegistration(1, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.getUserLiveData().getValue()
                    viewModelProfileGetValue = viewModelProfile.getValue();
                }


                // A null profile leaves name, email and phone null, so the three text fields
                // receive null below.
                if (viewModelProfileGetValue != null) {
                    // read viewModel.getUserLiveData().getValue().getEmail()
                    viewModelEmailGetValue = viewModelProfileGetValue.getEmail();
                    // read viewModel.getUserLiveData().getValue().getPhone()
                    viewModelPhoneGetValue = viewModelProfileGetValue.getPhoneNumber();
                    // read viewModel.getUserLiveData().getValue().getName()
                    viewModelTextGetValue = viewModelProfileGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                updateLiveDataRegistration(2, viewModelPhoneError);


                if (viewModelPhoneError != null) {
                    // read viewModel.phoneError.getValue()
                    viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(3, viewModelEmailError);


                if (viewModelEmailError != null) {
                    // read viewModel.emailError.getValue()
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
            }
            // Slot 4 yields both the loading value and its inverse; only the inverse is written,
            // as the enabled state.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelToggle = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelToggle);


                // safeUnbox turns a null Boolean into false, so an unset loading value leaves the
                // layouts enabled.
                if (viewModelToggle != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelToggleGetValue = ViewDataBinding.safeUnbox(viewModelToggle.getValue());
                }

                // read !viewModel.getLoading().getValue()
                viewModelToggleInverse = !viewModelToggleGetValue;
            }
            // Slot 5 holds the avatar path; bindAvatar receives it even when it is null.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFilePath()
                    viewModelFilePath = viewModel.getFilePath();
                }
                updateLiveDataRegistration(5, viewModelFilePath);


                if (viewModelFilePath != null) {
                    // read viewModel.getFilePath().getValue()
                    viewModelFilePathGetValue = viewModelFilePath.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextUserName, viewModelTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextUserEmail, viewModelEmailGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, viewModelPhoneGetValue);
        }
        // Attached only on a full invalidate. The listener reads viewModel at click time, so a
        // new view model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.fab.setOnClickListener(mCallback1);
        }
        // Each write block uses the same mask as its read block, so a local left null because its
        // read was skipped is never pushed to a view.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            ImageBindingAdapters.bindAvatar(this.avatarImage, viewModelFilePathGetValue);
        }
        // Loading true disables all three input layouts; false or null enables them.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            this.emailLayout.setEnabled(viewModelToggleInverse);
            this.nameLayout.setEnabled(viewModelToggleInverse);
            this.phoneLayout.setEnabled(viewModelToggleInverse);
        }
        // Slot 3's value goes to emailLayout here, slot 1 of the bits (0x1) to nameLayout and slot
        // 2's to phoneLayout below; the slot numbers do not follow the layout order.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setErrorText(this.emailLayout, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setErrorText(this.nameLayout, viewModelNameErrorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setErrorText(this.phoneLayout, viewModelPhoneErrorGetValue);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onIndexedClick(int bindingAdapterPosition, View view) {
        // localize variables for thread safety
        // viewModel
        EditProfileViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // bindingAdapterPosition and view are ignored; with no view model set, the click does
        // nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onPhotoClicked();
        }
    }

}
