/*
 * Concrete ToolbarBinding2 that maps four id-tagged views from the root, hands them to the base
 * constructor and keeps the root layout. It declares no variables and no observed fields, so its
 * dirty flags only record that a rebind is pending, and executeBindings just clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ResourceIds;

public class ToolbarContentBinding extends ToolbarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 belong to these ids; the constructor below reads each view back from the
        // matching index, for example the Toolbar from slot 1.
        sViewsWithIds.put(ResourceIds.toolbarContentToolbar, 1);
        sViewsWithIds.put(ResourceIds.toolbarContentSubtitle, 2);
        sViewsWithIds.put(ResourceIds.toolbarContentTitle, 3);
        sViewsWithIds.put(ResourceIds.toolbarContentButton, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots: one for the root at index 0 and four for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // After super returns, the root is kept, its tag cleared, this binding recorded on it by
        // setRootTag, and a first rebind scheduled.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the whole binding dirty; hasPendingBindings stays true
                // until executeBindings resets it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores variable, as this class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
