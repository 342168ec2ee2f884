/*
 * Shows ValbenexOrderSuccessViewModel's title and details LiveData in two text views.
 * executeBindings registers title in local slot 0 and details in slot 1. A change to either calls
 * onFieldChange, which sets 0x1 or 0x2 and leads to a rebind of just that text. setViewModel sets
 * 0x4 and invalidateAll sets 0x8, and either one redoes both texts.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lorvinix.valbenex.ui.order.ordersuccess.ValbenexOrderSuccessViewModel;
import com.valbenex.app.R;

import databinding.PlowzOrderSuccessBinding;

/**
 * Binding of the fragment_snow_order_sucess layout that ValbenexOrderSuccessFragment inflates: it
 * shows the view model's title and order details.
 */
public class SnowOrderSuccessBinding extends PlowzOrderSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the LinearLayout root; indices 1 to 4 are passed to the base constructor in
        // this order.
        sViewsWithIds.put(R.id.snow_order_success_done_button, 1);
        sViewsWithIds.put(R.id.snow_order_success_address_text, 2);
        sViewsWithIds.put(R.id.snow_order_success_title_text, 3);
        sViewsWithIds.put(R.id.snow_order_success_details_text, 4);
    }

    public SnowOrderSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SnowOrderSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two LiveData slots.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // null and other types return false and leave the current view model in place.
        if (variable instanceof ValbenexOrderSuccessViewModel) {
            setViewModel((ValbenexOrderSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ValbenexOrderSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /** Local field 0 is the view model's title, 1 its details. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) in slots 0 and 1 count.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValbenexOrderSuccessViewModel viewModel = mViewModel;
        // 0xd is 0x8 | 0x4 | 0x1; for example, after setViewModel dirtyFlags is 0x4, and 0x4 & 0xd
        // is nonzero, so the title is re-registered and drawn again.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, title);
            // A null view model or a null title leaves the text view empty.
            this.titleText.setText(title != null ? title.getValue() : null);
        }
        // 0xe is 0x8 | 0x4 | 0x2, so a change to the title alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> details = viewModel != null ? viewModel.getDetails() : null;
            updateLiveDataRegistration(1, details);
            this.detailsText.setText(details != null ? details.getValue() : null);
        }
    }
}
