/*
 * Binds the login screen's inflated views to a LoginViewModel and rewrites the note text, the
 * visibility of two cards and two button listeners from it. The constructor resolves every view
 * into a 25-slot array, hands most of them to the parent binding, then marks the binding dirty so
 * that a first executeBindings is scheduled. Setting the view model, or a change in either
 * observed LiveData, sets a dirty bit and requests a rebind. executeBindings then clears every bit
 * and rewrites all bound views from the current view model, whichever bit was set. All access to
 * mDirtyFlags is under the binding's own lock.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.onboarding.login.LoginViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_login layout that LoginFragment inflates; it holds the views and the
 * view model and writes no view itself (the layout's binding expressions are not in the tree).
 */
public class LoginBinding2 extends LoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Dirty bits: 0x1 and 0x2 come from observed slots 0 and 1, and 0x4 from setViewModel;
     * invalidateAll resets the mask to 0x2. Any nonzero value counts as pending, and the starting
     * value of -1 counts as pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills; login_content shares
        // index 1 with mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_logo_image, 2);
        sViewsWithIds.put(R.id.login_login_button, 3);
        sViewsWithIds.put(R.id.login_register_button, 4);
        sViewsWithIds.put(R.id.login_google_button, 5);
        sViewsWithIds.put(R.id.login_facebook_button, 6);
        sViewsWithIds.put(R.id.login_first_card, 7);
        sViewsWithIds.put(R.id.login_second_card, 8);
        sViewsWithIds.put(R.id.login_title_text, 9);
        sViewsWithIds.put(R.id.login_email_input, 10);
        sViewsWithIds.put(R.id.login_password_input, 11);
        sViewsWithIds.put(R.id.login_remember_check_box, 12);
        sViewsWithIds.put(R.id.login_forgot_password_text, 13);
        sViewsWithIds.put(R.id.login_confirm_input, 14);
        sViewsWithIds.put(R.id.login_error_text, 15);
        sViewsWithIds.put(R.id.login_tab_layout, 16);
        sViewsWithIds.put(R.id.login_third_card, 17);
        sViewsWithIds.put(R.id.login_email_layout, 18);
        sViewsWithIds.put(R.id.login_password_layout, 19);
        sViewsWithIds.put(R.id.login_confirm_layout, 20);
        sViewsWithIds.put(R.id.login_footer_text, 21);
        sViewsWithIds.put(R.id.login_link_text, 22);
        sViewsWithIds.put(R.id.login_note_text, 23);
        sViewsWithIds.put(R.id.login_caption_text, 24);
        sViewsWithIds.put(R.id.login_content, 1);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 25 covers indices 0 through 24, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two LiveData registrations in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (com.google.android.material.tabs.TabLayout) bindings[16]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // setRootTag below then stores this binding on the root, so the binding can be found again
        // from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings; until then the views
        // keep their layout state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so bits set earlier are replaced by 0x2; because
        // executeBindings ignores which bit is set, any nonzero value still leads to a full
        // rebind.
        synchronized (this) {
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
        // variableId is not checked, so any LoginViewModel is accepted under any id; null or any
        // other type returns false and leaves the view model unchanged.
        if (variable instanceof LoginViewModel) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The field is stored before the bit is set and the rebind requested, so the next
            // executeBindings reads the new view model.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's error message, slot 1 its phone-tab flag: either change rebinds.
        synchronized (this) {
            // The bit for slot n is 1 << n, so slot 0 gives 0x1 and slot 1 gives 0x2; returning
            // true makes the framework schedule a rebind for each change, whatever fieldId is.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags before reading the view model means a change that arrives during
            // the rewrite sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final LoginViewModel vm = viewModel;
        String error = null;
        // With no view model, the note is cleared, the first card is shown, the second is hidden
        // and both click listeners are removed.
        boolean phoneTab = true;
        if (vm != null) {
            // Registering each LiveData under its slot makes its later changes call onFieldChange;
            // doing this on every pass moves the registration if the view model returns a
            // different LiveData.
            updateLiveDataRegistration(0, vm.getErrorMessage());
            updateLiveDataRegistration(1, vm.getLoadingState());
            error = vm.getErrorMessage().getValue();
            // Only an explicit Boolean.FALSE selects the second card. For example, a loading state
            // holding null gives phoneTab true, so the first card is visible and the second is
            // gone.
            phoneTab = !Boolean.FALSE.equals(vm.getLoadingState().getValue());
        }
        // The layout's expressions: the error message under the cards, the card of the selected tab, and its button.
        noteText.setText(error);
        firstCard.setVisibility(phoneTab ? View.VISIBLE : View.GONE);
        secondCard.setVisibility(phoneTab ? View.GONE : View.VISIBLE);
        // The texts are read when the button is clicked, not at bind time; String.valueOf turns a
        // null editable into the text "null".
        googleButton.setOnClickListener(vm == null ? null : v -> vm.requestPhoneOtp(
                linkText.getText().toString(), String.valueOf(confirmInput.getText())));
        // The email is trimmed of surrounding whitespace before sign-in, while the password is
        // passed exactly as typed.
        facebookButton.setOnClickListener(vm == null ? null : v -> vm.signIn(
                String.valueOf(emailInput.getText()).trim(), String.valueOf(passwordInput.getText())));
    }
}
