/*
 * Binds the order-success coupon screen to its view model. Two LiveData values, loading and coupon
 * id, are watched in slots 0 and 1; their changes set dirty bits, and executeBindings reads only
 * what is dirty, then sets the visibility of the animation against the result views and writes the
 * coupon id into the title. Setting the view model or a full invalidate sets bits that both masks
 * include, so both sources are read again.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponViewModel;

import app.bindingadapters.ViewBindingAdaptersKt;

public class OrderSuccessCouponDataBinding extends OrderSuccessCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;

        // No views are placed by id; all seven slots are filled by mapBindings from the layout,
        // slot 0 being the root.
        sViewsWithIds = null;
    }

    public OrderSuccessCouponDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private OrderSuccessCouponDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange and the two
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.animationView.setTag(null);
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both read masks, 0xd and 0xe, include 0x8, so a full invalidate re-reads both
            // sources.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 6, the id also passed to notifyPropertyChanged; other ids
        // return false.
        if (6 == variableId) {
            setViewModel((OrderSuccessCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderSuccessCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so the next pass fetches and re-registers both LiveData
            // sources from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelText1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag0, int fieldId) {
        // Only fieldId 0 counts as a change; true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a change made during the pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGetValue = null;
        boolean viewModelFlag0GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlag0MViewModel = null;
        boolean viewModelFlag0Inverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a loading change alone (0x1) re-reads loading but not the
            // coupon id, since 0x1 & 0xe is zero.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelFlag0MViewModel = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelFlag0MViewModel);


                // safeUnbox maps a null Boolean to false, so with no value yet the animation
                // receives false and the result views receive true.
                if (viewModelFlag0MViewModel != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelFlag0GetValue = ViewDataBinding.safeUnbox(viewModelFlag0MViewModel.getValue());
                }

                // read !viewModel.getLoading().getValue()
                viewModelFlag0Inverse = !viewModelFlag0GetValue;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCouponId()
                    viewModelText = viewModel.getCouponId();
                }
                // With a null view model, null is registered in slot 1 and the title receives
                // null.
                updateLiveDataRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.getCouponId().getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            ViewBindingAdaptersKt.bindVisibility(this.animationView, viewModelFlag0GetValue);
            // The animation gets the loading value and the other five views its inverse, so the
            // two groups always receive opposite values.
            ViewBindingAdaptersKt.bindVisibility(this.button, viewModelFlag0Inverse);
            ViewBindingAdaptersKt.bindVisibility(this.image, viewModelFlag0Inverse);
            ViewBindingAdaptersKt.bindVisibility(this.recycler, viewModelFlag0Inverse);
            ViewBindingAdaptersKt.bindVisibility(this.titleText, viewModelFlag0Inverse);
            ViewBindingAdaptersKt.bindVisibility(this.subtitleText, viewModelFlag0Inverse);
        }
        // The coupon id value, not a separate title string, is what gets written into titleText.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTextGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.couponId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
