/*
 * Implements a data binding with no variables and no bound expressions over a ConstraintLayout
 * root. dirtyFlags tracks pending work under the object lock. It starts as -1; invalidateAll sets
 * it to 1 and asks for a rebind, and executeBindings clears it to 0. hasPendingBindings reports
 * pending work whenever the value is non-zero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewBindingImpl extends BaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = null;
    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public ViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, into the array passed to the private
        // constructor; with no includes and no id map, nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, but the value is not stored.
        return true;
    }

    private ViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag and then stores this binding on it. invalidateAll comes last, so
        // the rebind request runs only after the fields are set.
        this.root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
