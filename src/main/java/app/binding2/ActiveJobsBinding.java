/*
 * Binds a layout with a job list, an empty-state block, a retry button and an animation view to an
 * ActiveJobViewModel, and keeps the animation in step with the view model's loading LiveData.
 * Changes are stored as bits in mDirtyFlags under the instance lock. setViewModel, invalidateAll
 * and a LiveData change through onFieldChange each set a bit and lead to a rebind. executeBindings
 * then takes and clears the bits, reads loading again, registers it in observer slot 0 and passes
 * its unboxed value to bindVisibility.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActiveJobsBinding extends ActiveJobBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their index in the bindings array that mapBindings fills. Indices 0
        // (the root) and 1 (the animation view) are not listed here; the constructor clears the
        // tags of both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.generated.ResourceIds.job_list, 2);
        sViewsWithIds.put(app.generated.ResourceIds.empty_layout, 3);
        sViewsWithIds.put(app.generated.ResourceIds.empty_text, 4);
        sViewsWithIds.put(app.generated.ResourceIds.retry_button, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mainLayout;

    public ActiveJobsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActiveJobsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which executeBindings fills with
        // the loading LiveData. Each array index must match sViewsWithIds; for example, index 5 is
        // cast to the retry MaterialButton.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every field assigned. It replaces the all-ones initial
        // flag value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // invalidate-all bit, which still lies inside the 0x7 mask that executeBindings
                // tests.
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
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.jobs.activejob.ActiveJobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.jobs.activejob.ActiveJobViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read loading from the new view model. With a null view
            // model, loading stays null and the animation is bound to false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;
        com.valbenex.common.base.BaseViewModel viewModel = this.viewModel;
        java.lang.Boolean loadingGetValue = null;
        boolean viewModelLoadingViewVISIBLEViewGONE = false;

        // All three bits lead to the same work. For example, after a loading change dirtyFlags is
        // 0x1, 0x1 & 0x7 = 1, and loading is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                // Called even when loading is null, so slot 0 follows the current LiveData or
                // stops observing when there is none.
                updateLiveDataRegistration(0, loading);


                // A null LiveData and a null value both end as false, because safeUnbox turns a
                // null Boolean into false.
                if (loading != null) {
                    // read viewModel.loading.getValue()
                    loadingGetValue = (java.lang.Boolean) loading.getValue();
                }

                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.bindingadapters.ViewBindingAdaptersKt.bindVisibility(this.animationView, viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
  flag mapping end*/
}
