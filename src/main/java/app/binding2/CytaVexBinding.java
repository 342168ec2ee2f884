/*
 * Turns the inflated recurring-jobs layout into a binding whose views the fragment drives
 * directly. The constructor maps the tree into six slots and hands slots 1 to 5 to the base class.
 * With no observed fields and an empty executeBindings, the view model is only stored. The dirty
 * flags only report the initial pending bind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.jobs.recurring.RecurringJobViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_recurring_jobs layout (the recurring jobs list of RecurringJobFragment):
 * concrete class for abstract RecurringJobBinding. It holds the views and the view model and writes
 * no view itself; the fragment fills the list and the empty state.
 */
public class CytaVexBinding extends RecurringJobBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes match the bindings casts below: 1 is actionButton and 5 is statusText.
        // Index 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.loadingAnimation, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.statusText, 5);
    }

    public CytaVexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CytaVexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch is by type only. variableId is ignored, and a null argument returns false.
        if (variable instanceof RecurringJobViewModel) {
            setViewModel((RecurringJobViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecurringJobViewModel viewModel) {
        // Only stores the view model. No rebind is requested, since executeBindings writes no
        // view.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false once the first
        // pass has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
