/*
 * Maps the rating host activity's layout into the toolbar base binding, with the root LinearLayout
 * at index 0 and four id-only views at 1 to 4. There are no variables and no observed fields.
 * Binding therefore only clears the single dirty bit set during construction.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valbenex.app.R;

/**
 * Binding of the activity_rating_new layout: the app bar with its logo and toolbar above the
 * fragment container that hosts the rating screens. The layout has no variables, so it only holds
 * the views.
 */
public class RatingNewBinding extends ToolbarLayoutBinding2 {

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
        // The order of these indices must match the casts passed to the base constructor.
        sViewsWithIds.put(R.id.rating_new_app_bar, 1);
        sViewsWithIds.put(R.id.rating_new_logo, 2);
        sViewsWithIds.put(R.id.rating_new_fragment_container, 3);
        sViewsWithIds.put(R.id.rating_new_toolbar, 4);
    }

    public RatingNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatingNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because it only keeps hasPendingBindings true until the first
            // executeBindings.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id and object, null included.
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
