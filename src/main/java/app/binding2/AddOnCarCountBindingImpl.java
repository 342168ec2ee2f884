/*
 * Keeps a car-count form in step with its view model. The minus and plus icons call decrement and
 * increment. The count field is shown from the view model's errorMessage3 LiveData and written
 * back to it, the total text follows getCountText, and the subtotal text shows the question of
 * getCarCount. Each change sets a bit in mDirtyFlags (0x1 errorMessage3, 0x2 count text, 0x4 new
 * view model, 0x8 full refresh) and requests a rebind; executeBindings then clears the bits and
 * updates only the views whose masks they hit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.clicklisteners.IndexedClickListener;
import app.generated.ResourceIds;
import app.listitems.NumberQuestion;

/**
 * Implementing IndexedClickHandler lets the two IndexedClickListener instances built in the
 * constructor route their clicks back to onIndexedClick with their own ids.
 */
public class AddOnCarCountBindingImpl extends ValbenexAddOnCarCountBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression; each number is the view's slot in the
        // bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.countLabel, 6);
        sViewsWithIds.put(ResourceIds.actionButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Writes the edited count text back to viewModel.errorMessage3
    private androidx.databinding.InverseBindingListener countListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text on each edit; with no view model, or a null
            // errorMessage3, the edit is dropped.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countInput);
            com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage3 = null;
            boolean viewModelErrorMessage3JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelErrorMessage3 = viewModel.getErrorMessage3();

                viewModelErrorMessage3JavaLangObjectNull = (viewModelErrorMessage3) != (null);
                if (viewModelErrorMessage3JavaLangObjectNull) {
                    // errorMessage3 is observed as local field 0, so this setValue marks bit 0x1,
                    // and the next pass writes the value back into countInput.
                    viewModelErrorMessage3.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    public AddOnCarCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array (slots 0 to 7), which mapBindings fills from the
        // layout's tagged views and the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddOnCarCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching local field ids 0 and 1 in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.minusIcon.setTag(null);
        this.plusIcon.setTag(null);
        this.countInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as typeListenerId in onIndexedClick, where they select
        // decrement or increment.
        mCallback33 = new IndexedClickListener(this, 1);
        mCallback34 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 8 alone hits every mask in executeBindings (0xc,
                // 0xd, 0xe and 0x8), so all texts, listeners and the watcher are rebound and older
                // bits add nothing.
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
            setViewModel((com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is not a variable of this layout and that nothing
            // was set.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 falls in masks 0xc, 0xd and 0xe, so all three texts are reread from the new
            // view model; the listeners, under mask 0x8 only, are left as they are.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds errorMessage3 and slot 1 the count-text LiveData, as registered in
                // executeBindings; any other slot is ignored and reports no change.
                return onTotalChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTotalChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage3, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the view dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage3, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set adds fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage3 = null;
        java.lang.String countTextGet = null;
        java.lang.String productPriceGetQuestion = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountText = null;
        java.lang.String totalTextGet = null;
        com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel viewModel = mViewModel;
        NumberQuestion productPrice = null;

        // Example: errorMessage3 changes, giving dirtyFlags 0x1. Since 0x1 & 0xc is 0 and 0x1 &
        // 0xe is 0, only the 0xd branch runs, and only countInput gets new text.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    productPrice = viewModel.getCarCount();
                }
                if (productPrice != null) {
                    productPriceGetQuestion = productPrice.getQuestion();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage3 = viewModel.getErrorMessage3();
                }
                // Moves the slot-0 observer to the LiveData returned now, so after a view-model
                // swap the new errorMessage3 is the one watched.
                updateLiveDataRegistration(0, viewModelErrorMessage3);

                if (viewModelErrorMessage3 != null) {
                    countTextGet = viewModelErrorMessage3.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCountText = viewModel.getCountText();
                }
                // Moves the slot-1 observer to the current count-text LiveData in the same way.
                updateLiveDataRegistration(1, viewModelCountText);

                if (viewModelCountText != null) {
                    totalTextGet = viewModelCountText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs once per full refresh: both click listeners are attached, and countListener is
            // installed as the inverse-binding listener with no before, on or after text
            // callbacks.
            this.minusIcon.setOnClickListener(mCallback33);
            this.plusIcon.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countInput, countTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, productPriceGetQuestion);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextGet);
        }
    }

    @Override
    public final void onIndexedClick(int typeListenerId, android.view.View view) {
        // Index 1 (the minus icon) calls decrement and index 2 (the plus icon) calls increment.
        // With no view model, the click is ignored.
        switch(typeListenerId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // Copies the field into a local so that the null check and the call use the same
                // reference.
                com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.decrement();
                }
                break;
            }
            case 2: {
                com.lorvinix.valbenex.ui.order.addon.ValbenexAddOnCarCountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.increment();
                }
                break;
            }
        }
    }
}
