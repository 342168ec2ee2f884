/*
 * Turns the inflated add-on layout into a binding and keeps two of the view model's LiveData
 * values mirrored onto the progress bar and the footer text. The public constructor maps the view
 * tree into 13 slots. The private one passes slots 1 to 12 to the base class and keeps slot 0 as
 * the root. Setting the view model, or a change in either observed field, marks mDirtyFlags and
 * requests a rebind. executeBindings then clears the flags, re-registers both LiveData values and
 * writes the views, and the flags are read and written under the binding's own lock.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz.AddLeavzAddOnViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_add_leavz_addon layout (AddLeavzAddOnFragment, the leaf add-on plan
 * picker): concrete class for abstract AddLeavzAddOnBinding. It shows the spinner while the view
 * model loads and its status message under the plans; the fragment fills the plan list and the tabs.
 */
public class AddLeavzAddonBinding extends AddLeavzAddOnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is left for
        // the root layout, so these run 1 to 12 and the size passed below is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.firstTab, 8);
        sViewsWithIds.put(R.id.secondTab, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.footerText, 12);
    }

    public AddLeavzAddonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddLeavzAddonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 the view model's loading, slot 1 its status message.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (com.google.android.material.tabs.TabItem) bindings[8]
                , (com.google.android.material.tabs.TabItem) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view so it can be found from the view.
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
        // The variable id is not checked, so any AddLeavzAddOnViewModel is taken. Anything else,
        // null included, returns false and keeps the current view model. Only setViewModel(null)
        // clears it.
        if (variable instanceof AddLeavzAddOnViewModel) {
            setViewModel((AddLeavzAddOnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddLeavzAddOnViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Each observed field owns one bit. A status message change (local id 1) ORs in 1L <<
            // 1 = 0x2, and a loading change (id 0) ORs in 0x1. Returning true makes the base class
            // request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, so a change landing during this pass
            // sets its bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        AddLeavzAddOnViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> loading = viewModel == null ? null : viewModel.getLoading();
        androidx.lifecycle.LiveData<String> message = viewModel == null ? null : viewModel.getStatusMessage();
        // Re-registering each pass moves the observer to the current view model's LiveData, or
        // drops it when there is none. LiveData is only observed while the binding has a lifecycle
        // owner.
        updateLiveDataRegistration(0, loading);
        updateLiveDataRegistration(1, message);
        // Only Boolean.TRUE counts. No view model, a null value or false all pass false.
        app.bindingadapters.ViewBindingAdaptersKt.bindVisibility(this.progress, loading != null && Boolean.TRUE.equals(loading.getValue()));
        this.footerText.setText(message == null ? null : message.getValue());
    }
}
