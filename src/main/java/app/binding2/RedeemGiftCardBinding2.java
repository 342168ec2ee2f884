/*
 * Keeps the gift card input in step with the view model's couponCode and errorMessage LiveData. A
 * TextWatcher pushes each edit into couponCode. executeBindings observes couponCode in local slot
 * 0 and errorMessage in slot 1, and writes them back to the field and to the input layout's error.
 * The dirty bits are 0x1 for a code change, 0x2 for an error change, 0x4 for a new view model and
 * 0x8 for a full invalidate. The masks 0xd and 0xe choose which of the two parts to redo.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.lorvinix.valbenex.ui.order.coupon.giftcard.RedeemGiftCardViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_redeem_gift_card layout that RedeemGiftCardDialog inflates. The input
 * field and the view model's couponCode are kept in step both ways (onRedeemClicked reads the
 * typed code from it), and the view model's error message is shown on the input layout.
 */
public class RedeemGiftCardBinding2 extends RedeemGiftCardBinding {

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
        // Index 0 is the root LinearLayout; indices 1 to 7 are the id-only views, passed to the
        // base constructor in this order.
        sViewsWithIds.put(R.id.redeem_gift_card_submit_button, 1);
        sViewsWithIds.put(R.id.redeem_gift_card_input_layout, 2);
        sViewsWithIds.put(R.id.redeem_gift_card_input_field, 3);
        sViewsWithIds.put(R.id.redeem_gift_card_icon_image, 4);
        sViewsWithIds.put(R.id.redeem_gift_card_animation_view, 5);
        sViewsWithIds.put(R.id.redeem_gift_card_message_text, 6);
        sViewsWithIds.put(R.id.redeem_gift_card_error_text, 7);
    }

    public RedeemGiftCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RedeemGiftCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for couponCode and slot 1 for the error message.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Typed text goes back into the view model's couponCode.
        this.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no view model, the typed text is not stored anywhere.
                RedeemGiftCardViewModel model = viewModel;
                if (model != null) {
                    String text = s.toString();
                    // Only a different value is set, which avoids a needless LiveData update and
                    // rebind when the text was just written by executeBindings.
                    if (!text.equals(model.getCouponCode().getValue())) {
                        model.getCouponCode().setValue(text);
                    }
                }
            }
        });
        // invalidateAll runs after the watcher is added, so the first pass's setText also reaches
        // the watcher, which finds the value equal and does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xd and 0xe, so a full invalidate redoes both the code and
            // the error.
            mDirtyFlags = 0x8L;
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
        if (variable instanceof RedeemGiftCardViewModel) {
            setViewModel((RedeemGiftCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RedeemGiftCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 also lies in both masks, so a new view model re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /** Local field 0 is couponCode, 1 the error message. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData observers report; other field ids,
        // and slots outside 0 to 1, are ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // For example, an errorMessage change arrives as slot 1 and sets 0x2, which only the
            // 0xe mask picks up.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedeemGiftCardViewModel model = viewModel;
        // 0xd is 0x8 | 0x4 | 0x1, so the code is redone on a full invalidate, a new view model or
        // a couponCode change.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> code = model != null ? model.getCouponCode() : null;
            updateLiveDataRegistration(0, code);
            String text = code != null ? code.getValue() : null;
            // Only a non-null value that differs from the field's current text is written, so text
            // already in the field is not reset; a null code leaves the field as it is.
            if (text != null && !text.equals(this.inputField.getText() != null ? this.inputField.getText().toString() : null)) {
                this.inputField.setText(text);
            }
        }
        // 0xe is 0x8 | 0x4 | 0x2; a null view model or a null message clears the error.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> error = model != null ? model.getErrorMessage() : null;
            updateLiveDataRegistration(1, error);
            this.inputLayout.setError(error != null ? error.getValue() : null);
        }
    }
}
