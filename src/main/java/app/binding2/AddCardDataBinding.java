/*
 * Binds the add-card layout for data binding. The static id table and mapBindings collect the
 * layout's views into an 11-slot array, and the private constructor hands slots 1 to 10 to the
 * parent class and keeps slot 0 as the root. A view model can be set, but no expression here reads
 * it, so each binding pass only clears the dirty flags.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.payment.addcard.AddCardViewModel;

import app.generated.ResourceIds;

public class AddCardDataBinding extends AddCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed here
     * and is read by the constructor as the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.startGuideline, 1);
        sViewsWithIds.put(ResourceIds.endGuideline, 2);
        sViewsWithIds.put(ResourceIds.headerText, 3);
        sViewsWithIds.put(ResourceIds.titleView, 4);
        sViewsWithIds.put(ResourceIds.username, 5);
        sViewsWithIds.put(ResourceIds.inputText, 6);
        sViewsWithIds.put(ResourceIds.cardView, 7);
        sViewsWithIds.put(ResourceIds.cardInputWidget, 8);
        sViewsWithIds.put(ResourceIds.saveCheckBox, 9);
        sViewsWithIds.put(ResourceIds.addCardButton, 10);
    }

    public AddCardDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array: slot 0 for the root plus slots 1 to 10 from the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private AddCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observed fields, which matches onFieldChange
        // returning false. Each cast must use the slot the table gives its id, e.g. slot 10 is
        // addCardButton and is passed first, slot 4 is titleView and is passed second.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.stripe.android.view.CardInputWidget) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs; 0x2 is
            // the only bit this class sets.
            mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted; any other id returns false so the caller can tell it was
        // not applied, and a value of another type fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((AddCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCardViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that invalidateAll uses, so a flag set after this point
            // survives and is reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
