/*
 * Data-binding implementation for a two-button dialog layout that has no bound variables or
 * observed values. The public constructor maps the root's views into a five-slot array, and the
 * private one hands slots 1 to 4 to the superclass and keeps slot 0 as the root layout. The dirty
 * flags only record that the first bind is pending, and executeBindings clears them without
 * touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class ButtonsFragmentBinding extends TwoButtonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex;
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the -1 with 0x1,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Maps the four views found by ID to slots 1 to 4 of the array that mapBindings fills;
        // slot 0 is read as the root layout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ResourceIds.dialog_title, 1);
        viewIdToIndex.put(ResourceIds.dialog_message, 2);
        viewIdToIndex.put(ResourceIds.dialog_second_button, 3);
        viewIdToIndex.put(ResourceIds.dialog_first_button, 4);
    }

    public ButtonsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private ButtonsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match viewIdToIndex: 4 and 3 are the buttons, 2 and 1 the text
        // views.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared and the binding recorded on the root view before invalidateAll
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
