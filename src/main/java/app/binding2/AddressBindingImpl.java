/*
 * Binds an address screen's two buttons to its view model: the primary button's text follows
 * getAddressText, and both buttons are enabled only while getLoading is not true. Changes mark
 * bits in mDirtyFlags (0x1 address text, 0x2 loading, 0x4 new view model, 0x8 full refresh) and
 * request a rebind. executeBindings then clears the bits and touches only the views whose masks
 * match. The toolbar, label and progress indicator are found by id but are given no values here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.ResourceIds;

public class AddressBindingImpl extends AddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions; each number is the view's slot in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbarLayout, 3);
        sViewsWithIds.put(ResourceIds.addressLabel, 4);
        sViewsWithIds.put(ResourceIds.progressIndicator, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 counts the observed slots: 0 for the address text and 1 for loading. Slot 3 holds the
        // included toolbar layout's root, which is wrapped in its own ToolbarBinding when present
        // and passed as null otherwise.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            , (android.widget.TextView) bindings[4]
            , bindings[3] != null ? new ToolbarBinding(bindingComponent, (View) bindings[3]) : null
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 lies in both masks 0xd and 0xe, so a full refresh sets both the button text
                // and the enabled state.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.order.address.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is not a variable of this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.order.address.AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 lies in both masks, so a new view model rereads both the address text and
            // loading.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the address-text LiveData and slot 1 the loading LiveData, as
                // registered in executeBindings.
                return onTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressText, int fieldId) {
        // Only fieldId 0, a change of the value, marks the view dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during binding set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressTextGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddressText = null;
        com.lorvinix.valbenex.ui.order.address.AddressViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetBoolean1 = false;
        java.lang.Boolean viewModelLoadingGetBoolean = null;
        boolean viewModelLoadingGetBoolean1 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelAddressText = viewModel.getAddressText();
                }
                // Moves the slot-0 observer to the address-text LiveData of the current view
                // model.
                updateLiveDataRegistration(0, viewModelAddressText);

                if (viewModelAddressText != null) {
                    viewModelAddressTextGet = viewModelAddressText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the slot-1 observer to the current loading LiveData.
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGetBoolean = viewModelLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing or unset loading value
                // leaves the buttons enabled. Example: loading true gives safeUnbox true, and the
                // buttons are disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetBoolean);

                // buttons are enabled while not loading
                viewModelLoadingGetBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetBoolean1;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both buttons share the same flag, so they are always enabled or disabled together.
            this.primaryButton.setEnabled(viewModelLoadingGetBoolean1);
            this.secondaryButton.setEnabled(viewModelLoadingGetBoolean1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the primary button shows the address; this runs for mask 0xd and not on loading
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelAddressTextGet);
        }
    }
}
