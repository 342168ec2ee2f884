/*
 * Binds a RatingBar to a ViewModel's rating LiveData, the only value this binding observes.
 * setViewModel, invalidateAll and the LiveData's change callback set bits in mDirtyFlags.
 * executeBindings copies and clears those bits under the lock, re-reads the rating and applies it
 * to the bar. The root and the four id-mapped views are only looked up and receive no values here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.ResourceIds;

@SuppressWarnings("unchecked")
public class SollaRixSuccessBinding2 extends SollaRixSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four ids map to array slots 2 to 5, while the root at 0 and the RatingBar at 1 are
        // found without an id entry; mapBindings therefore needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.lowerHalf, 2);
        sViewsWithIds.put(ResourceIds.thankYou, 3);
        sViewsWithIds.put(ResourceIds.reviewUs, 4);
        sViewsWithIds.put(ResourceIds.feedbackText, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SollaRixSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SollaRixSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, 0, for rating; slots 2 and 3 go to the two MaterialButtons, 1 to the
        // RatingBar and 5 then 4 to the two TextViews, so the ids in sViewsWithIds decide which
        // view lands in which superclass field.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the RatingBar have their tags cleared, being the two views not located
        // through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings runs even before any ViewModel is set, giving the
        // bar zero stars.
        invalidateAll();
    }

    /** Bit 0x4 marks a full rebind. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces pending bits, which is harmless since 0x4 alone passes every 0x7
            // test below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.sollarix.jobratingsuccess.SollaRixSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new ViewModel makes the next pass read and
            // register its rating LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false, and a wrong-typed value for id 6
        // fails the cast.
        if (6 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.sollarix.jobratingsuccess.SollaRixSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the rating LiveData registered in executeBindings; any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onRatingChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onRatingChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRating, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change during this pass set a fresh bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRating = null;
        com.lorvinix.valbenex.ui.sollarix.jobratingsuccess.SollaRixSuccessViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRatingGetValue = 0;
        java.lang.Integer viewModelRatingGetValue = null;

        // Both checks use 0x7, so any of the three bits re-reads the rating; with a single
        // observed value there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                // Keeps slot 0 observing the current ViewModel's rating LiveData so its changes
                // reach onRatingChanged.
                updateLiveDataRegistration(0, viewModelRating);


                // safeUnbox below turns a null Integer, or no LiveData at all, into 0.
                if (viewModelRating != null) {
                    // read ViewModel.rating.getValue()
                    viewModelRatingGetValue = viewModelRating.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.rating.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same number sets both the star count and the rating: a rating of 3 shows three
            // stars with a rating of 3, while null or no ViewModel gives zero stars.
            this.ratingBar.setNumStars(androidxDatabindingViewDataBindingSafeUnboxViewModelRatingGetValue);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.rating
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
