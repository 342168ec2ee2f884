/*
 * Binds the coupon-code dialog's views and keeps its subtitle in step with the view model's
 * message LiveData. The constructor maps the layout's nine views into slots, then invalidateAll
 * marks everything dirty and asks for a rebind. setViewModel and onFieldChange OR bits into
 * mDirtyFlags, and executeBindings later takes and clears those flags, re-registers the observer
 * and writes the current message into the subtitle. The flags are shared between these callers, so
 * every read and write of them happens under the object's lock.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.order.coupon.usercoupon.UserCouponViewModel;
import com.valbenex.app.R;

/**
 * Binding of the dialog_user_coupon_code layout that CouponCodeDialog inflates: it holds the views
 * and shows the view model's prompt message in the subtitle.
 */
public class UserCouponCodeDialogBinding extends CouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the message LiveData changed, 0x2 a new view model and 0x4 a full
     * invalidation; the -1 start leaves every bit set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to the slot in the bindings array that mapBindings fills; slot 0 is the
        // root layout, so the ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_coupon_animation, 1);
        sViewsWithIds.put(R.id.user_coupon_button, 2);
        sViewsWithIds.put(R.id.user_coupon_input_layout, 3);
        sViewsWithIds.put(R.id.user_coupon_input_field, 4);
        sViewsWithIds.put(R.id.user_coupon_image, 5);
        sViewsWithIds.put(R.id.user_coupon_list, 6);
        sViewsWithIds.put(R.id.user_coupon_title, 7);
        sViewsWithIds.put(R.id.user_coupon_subtitle, 8);
    }

    public UserCouponCodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserCouponCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used by the message LiveData at index 0.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x4 alone still passes the
            // 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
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
        // The variable id is not checked: any UserCouponViewModel is taken, while null or another
        // type returns false and leaves the binding unchanged.
        if (variable instanceof UserCouponViewModel) {
            setViewModel((UserCouponViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserCouponViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /** Local field 0 is the view model's message LiveData. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters; the subtitle is rewritten
            // later, in executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCouponViewModel viewModel = mViewModel;
        String message = null;
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x7 is 2, so the subtitle
        // is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> messageData = viewModel != null ? viewModel.getMessage() : null;
            // Registering on each pass moves the observer to the current view model's LiveData;
            // with no view model the registration at index 0 is cleared.
            updateLiveDataRegistration(0, messageData);
            if (messageData != null) {
                message = messageData.getValue();
            }
            // With no view model or no value yet, message stays null and the subtitle is set to
            // null text.
            this.subtitle.setText(message);
        }
    }
}
