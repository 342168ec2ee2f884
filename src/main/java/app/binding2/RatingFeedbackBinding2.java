/*
 * Binds a feedback form to its view model. The loading LiveData enables or disables the submit
 * button and the text input, and a click on submit sends the typed text to the view model. Three
 * flag bits drive executeBindings: 0x1 for a loading change, 0x2 for a new view model and 0x4 for
 * a full invalidation. The enabled state is recomputed when any of the three is set, but the click
 * listener is attached only when bit 0x4 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valbenex.common.base.BaseViewModel;

import app.generated.ResourceIds;
import app.ui.clicklisteners.IndexedClickListener;

public class RatingFeedbackBinding2 extends RatingFeedbackBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 of the 7-slot bindings array come from this table; slots 0 to 2 hold the
        // root layout, the input and the button.
        sViewsWithIds.put(ResourceIds.Ub, 3);
        sViewsWithIds.put(ResourceIds.ca, 4);
        sViewsWithIds.put(ResourceIds.V9, 5);
        sViewsWithIds.put(ResourceIds.F8, 6);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;



    public RatingFeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RatingFeedbackBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only one slot is observed, the loading LiveData, which is why onFieldChange has a single
        // case.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.submitButton.setTag(null);
        this.feedbackInput.setTag(null);
        // initialize mboundView0
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // Runs after the listener field is assigned, because the first pass attaches mCallback2 to
        // the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, leaving only the invalidate bit that
                // also gates the listener assignment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 6 is the only one handled; any other ID returns false without side effects.
        if (6 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the next pass re-reads loading from the new model;
            // the listener is not reattached because bit 0x4 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only field ID 0 marks loading dirty; any other ID is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass queued for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // loading is read through the BaseViewModel type. With no view model the source
                // stays null, and slot 0 is registered with null.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = ((BaseViewModel) viewModel).getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are enabled only when loading is not true. A null value unboxes to false,
            // so before any value is posted both stay enabled; once loading is true, both are
            // disabled.
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE);
            this.feedbackInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on an invalidate pass; the listener object is created once in the
            // constructor, so later passes do not need to set it again.
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    /**
     * callbackId is not checked because mCallback2, with ID 1, is the only listener created here.
     * The handler reads the view model once into a local and does nothing when the view model is
     * null or the input returns no text object.
     */
    @Override
    public final void onIndexedClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel viewModel = this.viewModel;
        // viewModel != null
        // viewModel
        boolean viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
            // viewModel.onclickOfSendToCustomerSupport(feedbackInput.getText().toString()) viewModel!=null
            AppCompatEditText feedbackInputGetTextToString = feedbackInput;
            if (feedbackInputGetTextToString != null) {
                // feedbackInput.getText()
                feedbackInputGetTextToString.getText();
                // feedbackInput.getText() != null
                if (feedbackInput.getText() != null) {
                    feedbackInput.getText().toString();
                    // viewModel.onclickOfSendToCustomerSupport(feedbackInput.getText().toString())
                    viewModel.onclickOfSendToCustomerSupport(feedbackInput.getText().toString());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
