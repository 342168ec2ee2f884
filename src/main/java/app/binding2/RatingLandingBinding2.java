/*
 * Wires the two rating buttons to the view model through click listeners set during a binding
 * pass. invalidateAll sets bit 0x2, and executeBindings installs the listeners while that bit is
 * set. setViewModel only swaps the field, so a later view model takes effect without any
 * rebinding. No LiveData is observed.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingLandingViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_rating_landing layout that RatingLandingFragment inflates: the next button
 * answers the rating question positively (ratePositive), the back button negatively (rateNegative);
 * the view model is read at click time, so a click without one does nothing.
 */
public class RatingLandingBinding2 extends RatingLandingBinding {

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
        // Index 0 is the LinearLayout root; indices 1 to 4 are the id-only views, passed to the
        // base constructor in this order.
        sViewsWithIds.put(R.id.rating_landing_back_button, 1);
        sViewsWithIds.put(R.id.rating_landing_next_button, 2);
        sViewsWithIds.put(R.id.rating_landing_title_text, 3);
        sViewsWithIds.put(R.id.rating_landing_toolbar, 4);
    }

    public RatingLandingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatingLandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the listener bit and is set only here, so listeners are installed on the
            // first pass and after any explicit invalidateAll.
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
        // A null or wrongly typed object returns false and leaves the current view model in place.
        if (variable instanceof RatingLandingViewModel) {
            setViewModel((RatingLandingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RatingLandingViewModel viewModel) {
        // No rebind is needed because the listeners read this field on each click.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Installing the listeners again simply replaces the old ones, since they hold no state of
        // their own.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(v -> {
                // The field is read at click time, so a click before setViewModel is ignored and a
                // later setViewModel is used without new listeners.
                RatingLandingViewModel model = this.viewModel;
                if (model != null) {
                    model.ratePositive();
                }
            });
            this.backButton.setOnClickListener(v -> {
                RatingLandingViewModel model = this.viewModel;
                if (model != null) {
                    model.rateNegative();
                }
            });
        }
    }
}
