/*
 * Binds a layout whose root is a ConstraintLayout holding one MaterialButton, with no data
 * variables to apply. The public constructor has mapBindings walk the view tree into a two-slot
 * array, using sparseIntArray to place the view with id ResourceIds.w0 in slot 1. The code reads
 * the root from slot 0. The private constructor passes the button to the base class, clears the
 * root's tag, tags the root with this binding and calls invalidateAll. Dirty state is one long:
 * invalidateAll sets it to 1, executeBindings sets it to 0, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.generated.ResourceIds;

public class CouponButtonBinding extends BaseButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending; the constructor starts it at -1 before
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so a pass only clears the flags; the lock pairs with
        // the writes in invalidateAll and the read in hasPendingBindings.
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
            // Example: right after construction this leaves dirtyFlags at 1, so hasPendingBindings
            // returns true until the next executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The local field count is 0, so there is no observed field whose change could need a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    public CouponButtonBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, CouponButtonBinding.includedLayouts, CouponButtonBinding.sparseIntArray));
    }

    private CouponButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (MaterialButton)array[1]);
        // Non-zero from the start, so the binding counts as dirty even before invalidateAll runs.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag attaches this binding to the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        // Maps view id ResourceIds.w0 to slot 1 of the array mapBindings fills, which the private
        // constructor casts to MaterialButton.
        CouponButtonBinding.sparseIntArray.put(ResourceIds.w0 , 1);
    }
}
