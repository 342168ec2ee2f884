/*
 * Binds a card list screen to a CardListViewModel. The loading LiveData drives an animation's
 * visibility, and the error-message LiveData drives the visibility of a button and of an
 * empty-state text, plus that text's content. Setting the view model or a change in either
 * LiveData ORs a bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits, re-reads only the affected LiveData, re-registers observers in slots 0 and 1, and
 * pushes the values to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorvinix.valbenex.ui.payment.CardListViewModel;
import com.valbenex.common.base.BaseViewModel;

public class CardListFragmentBinding extends CardListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex;
    /**
     * Bits: 0x1 loading changed (slot 0), 0x2 error message changed (slot 1), 0x4 view model
     * replaced, 0x8 full rebind; the constructor's invalidateAll replaces the -1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ResourceIds.card_list_recycler, 4);
        viewIdToIndex.put(ResourceIds.card_list_fab, 5);
    }

    public CardListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    /**
     * Reached from onFieldChange for slot 1, the errorMessage LiveData; only fieldId 0 sets a bit,
     * and any other id returns false with the flags untouched.
     */
    private boolean onChangeModelText(LiveData<String> livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (CardListFragmentBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the loading LiveData, by setting 0x1.
     */
    private boolean onChangeModelFlag(MutableLiveData<Boolean> mutablelivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (CardListFragmentBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CardListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 4 is the same property id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a change arriving during this pass
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<String> modelText = null;
        LiveData<Boolean> modelFlag = null;
        BaseViewModel viewModel = this.viewModel;
        boolean safeUnboxModelLoading = false;
        boolean modelTextField = false;
        String modelTextValue = null;

        // 0xf is every bit; 0xd is loading, model or full rebind; 0xe is error message, model or
        // full rebind. Example: a loading change alone gives 0x1, and 0x1 & 0xe is 0, so the
        // error-message branch is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    modelFlag = viewModel.getLoading();
                }
                // Registering even when modelFlag is null removes the observer left on a previous
                // view model's LiveData.
                updateLiveDataRegistration(0, modelFlag);

                if (modelFlag != null) {
                    // read viewModel.loading.getValue()
                    safeUnboxModelLoading = ViewDataBinding.safeUnbox(modelFlag.getValue());
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    modelText = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(1, modelText);

                if (modelText != null) {
                    // read viewModel.errorMessage.getValue()
                    modelTextValue = modelText.getValue();
                }

                // read (viewModel.errorMessage.getValue()) != (null)
                modelTextField = (modelTextValue) != (null);
            }
        }
        // The button and emptyText both get modelTextField, which is true only when an error
        // message exists, and the message is set on emptyText even when it is null.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.button, modelTextField);
            ViewBindingAdaptersKt.bindVisibility(this.emptyText, modelTextField);
            TextViewBindingAdapter.setText(this.emptyText, modelTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.animation, safeUnboxModelLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private CardListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two registrations in executeBindings.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[3]
            , (ExtendedFloatingActionButton) bindings[5]
            , (LottieAnimationView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        // Tags are cleared only on the root and the views that have bindings; the recycler and
        // fab, found by ID in slots 4 and 5, keep theirs.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animation.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
