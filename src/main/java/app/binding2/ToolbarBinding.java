/*
 * Binds a toolbar layout with no data variables: a ConstraintLayout root holding a Toolbar, two
 * text views and a MaterialButton. The public constructor lets mapBindings collect the views into
 * a five-slot array, with sparseIntArray assigning slots 1 to 4 by view id. The private
 * constructor passes those slots to the base class in the order button, text, text, toolbar.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings clears it.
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

public class ToolbarBinding extends BaseToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        // With no variables to apply, a binding pass only resets the flags under the same lock the
        // other methods use.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    public ToolbarBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The count 5 covers slot 0 for the root and slots 1 to 4 from sparseIntArray.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, ToolbarBinding.includedLayouts, ToolbarBinding.sparseIntArray));
    }

    private ToolbarBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order differs from argument order: slot 4 is the button and slot 1 the toolbar, so
        // each cast must match the slot table in the static block.
        super(dataBindingComponent, view, 0, (MaterialButton)array[4], (TextView)array[2], (TextView)array[3], (Toolbar)array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        // Each put maps a view id to its array slot; for example ResourceIds.B1 goes to slot 4,
        // which becomes the MaterialButton argument.
        sparseIntArray.put(ResourceIds.Ub , 1);
        sparseIntArray.put(ResourceIds.ca , 2);
        sparseIntArray.put(ResourceIds.Ka , 3);
        sparseIntArray.put(ResourceIds.B1 , 4);
    }
}
