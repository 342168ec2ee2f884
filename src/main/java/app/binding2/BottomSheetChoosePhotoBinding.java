/*
 * Maps the sheet's two buttons out of the inflated view tree into the base binding and keeps the
 * view model handed to it. No observed fields are declared, so data changes never trigger a
 * rebind. The dirty flags only track whether the first, empty bind has run.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.choosephoto.ChoosePhotoViewModel;
import com.valbenex.app.R;

/**
 * Binding of the new_fragment_bottom_sheet_choose_photo layout (photo source sheet, abstract
 * {@link ChoosePhotoBinding}): it holds the camera (cancelButton) and gallery (confirmButton)
 * buttons and keeps the view model; it writes no view itself.
 */
public class BottomSheetChoosePhotoBinding extends ChoosePhotoBinding {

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
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
    }

    public BottomSheetChoosePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root LinearLayout and indexes 1 and 2 are the buttons from sViewsWithIds,
        // so mapBindings gets 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetChoosePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        if (variable instanceof ChoosePhotoViewModel) {
            // Stores the view model directly without requesting a rebind, and executeBindings
            // reads nothing from it. Any other object, null included, returns false and leaves the
            // field as it was.
            this.viewModel = (ChoosePhotoViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
