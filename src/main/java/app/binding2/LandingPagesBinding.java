/*
 * The constructor maps the inflated tree into an 11-slot array, hands slots 1 to 5 to the base
 * class and keeps slots 0 and 6 to 10 itself. Setting a view model, or a change in one of its
 * seven observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * clears the flags and rewrites every bound view from the current view model at once.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BindingAdapters;

import com.lorvinix.valbenex.ui.landingscreen.LandingScreenViewModel;
import com.valbenex.app.R;

/**
 * Binding of the activity_landing_pages layout (LandingScreenActivity's toolbar, the two lists and
 * their start buttons); it shows the view model's header icon, title, subtitle, details and footer
 * (views tagged binding_6 to binding_10), following their live data, and hands the view model's
 * features and links to the two lists' adapters. The activity gives the lists their adapters and
 * handles the buttons.
 */
public class LandingPagesBinding extends LandingScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final ImageView mboundView10;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.primary_list, 2);
        sViewsWithIds.put(R.id.primary_start_button, 3);
        sViewsWithIds.put(R.id.secondary_list, 4);
        sViewsWithIds.put(R.id.secondary_start_button, 5);
    }

    public LandingPagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots: 0 for the root, 1 to 5 from sViewsWithIds, and 6 to 10 for
        // the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LandingPagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // five live data fields: title, subtitle, details, footer, iconResId; two lists: features, links
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout's binding tags were only needed by mapBindings to find these views, so they
        // are cleared; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; any nonzero value is enough, because
            // executeBindings rebinds everything whichever bits are set.
            mDirtyFlags = 0x100L;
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
        // variableId is not checked: any LandingScreenViewModel is accepted, and anything else,
        // including null, returns false.
        if (variable instanceof LandingScreenViewModel) {
            setViewModel((LandingScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LandingScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 sits above bits 0 to 6, which onFieldChange uses for the observed fields.
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is 0 to 6, the ids registered in executeBindings; returning true makes
            // the library request a rebind for every change.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, so a change that arrives during the
            // pass sets a new bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        LandingScreenViewModel viewModel = mViewModel;
        String title = null, subtitle = null, details = null, footer = null;
        Integer icon = null;
        java.util.List<? extends eu.davidea.flexibleadapter.items.IFlexible> features = null, links = null;
        if (viewModel != null) {
            // Registering under a fixed id replaces any earlier registration at that id, so
            // switching view models moves the observers to the new objects.
            updateRegistration(5, viewModel.getFeatures());
            updateRegistration(6, viewModel.getLinks());
            features = viewModel.getFeatures();
            links = viewModel.getLinks();
            // LiveData is only observed once a lifecycle owner has been set on this binding;
            // without one, values are still read on each rebind.
            updateLiveDataRegistration(0, viewModel.getTitle());
            updateLiveDataRegistration(1, viewModel.getSubtitle());
            updateLiveDataRegistration(2, viewModel.getDetails());
            updateLiveDataRegistration(3, viewModel.getFooter());
            updateLiveDataRegistration(4, viewModel.getIconResId());
            title = viewModel.getTitle().getValue();
            subtitle = viewModel.getSubtitle().getValue();
            details = viewModel.getDetails().getValue();
            footer = viewModel.getFooter().getValue();
            icon = viewModel.getIconResId().getValue();
        }
        TextViewBindingAdapter.setText(mboundView6, title);
        TextViewBindingAdapter.setText(mboundView7, subtitle);
        TextViewBindingAdapter.setText(mboundView8, details);
        TextViewBindingAdapter.setText(mboundView9, footer);
        BindingAdapters.setItems(primaryList, features);
        BindingAdapters.setItems(secondaryList, links);
        // The icon is an Integer resource id; null, whether from no view model or an empty
        // LiveData, clears the image instead of unboxing null.
        if (icon != null) {
            mboundView10.setImageResource(icon);
        } else {
            mboundView10.setImageDrawable(null);
        }
    }
}
