/*
 * Binds an address photo screen to its view model. pictureUrl is loaded into the photo view,
 * loading disables both buttons, and the cancel and add-photo buttons forward their clicks to the
 * view model. Flags 0x1 and 0x2 mark the two observed LiveData slots, 0x4 a new view model and 0x8
 * a full invalidation. executeBindings reads and writes each value only when its own bit, the
 * view-model bit or the invalidate bit is set, and it attaches the two click listeners only on
 * invalidation. Both listeners go through onIndexedClick, which picks the action by callback ID.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel;

import app.generated.DrawableIds;
import app.generated.ResourceIds;
import app.media2.ImageBindingAdapters;
import app.ui.clicklisteners.IndexedClickListener;

public class UpdateAddressPhotoBinding2 extends UpdateAddressPhotoBinding
        implements IndexedClickListener.IndexedClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 of the 5-slot bindings array comes from this table; slots 0 to 3 are the
        // root, the photo view and the two buttons.
        sViewsWithIds.put(ResourceIds.aa, 4);
    }

    // holding some known views
    private final ConstraintLayout mRoot;
    // listeners
    private final View.OnClickListener mCallbackOne;
    private final View.OnClickListener mCallbackTwo;
    // dirty flag
    private long mDirtyFlags = -1;

    public UpdateAddressPhotoBinding2(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpdateAddressPhotoBinding2(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // There are two observed slots, 0 for pictureUrl and 1 for loading, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.cancelButton.setTag(null);
        this.buttonAddNewPhoto.setTag(null);
        this.photoView.setTag(null);
        // initialize mRoot
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackOne = new IndexedClickListener(this, 2);
        // These callback IDs are the switch keys in onIndexedClick: 2 runs add-new-photo and 1
        // runs cancel, matching the buttons each listener is attached to in executeBindings.
        mCallbackTwo = new IndexedClickListener(this, 1);
        // Called last, so both listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with only the invalidate bit, which is contained in the read
            // masks 0xd and 0xe as well as in the listener mask 0x8.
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
        // Variable ID 6 is the only accepted ID; anything else returns false.
        if (6 == variableId) {
            setViewModel((UpdateAddressPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateAddressPhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model refreshes the image and the
            // enabled state but does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, which executeBindings registers to pictureUrl; only field ID 0 sets bit 0x1.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a change made during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPictureUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPictureUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE = false;
        com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is pictureUrl's 0x1 plus the view-model and invalidate bits. For example, a
            // loading change alone leaves dirtyFlags at 0x2, which skips this block and the image
            // reload below.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                }
                // Registration runs even when viewModel is null, so slot 0 always tracks the
                // current source.
                updateLiveDataRegistration(0, viewModelPictureUrl);


                if (viewModelPictureUrl != null) {
                    // read viewModel.pictureUrl.getValue()
                    viewModelPictureUrlGetValue = viewModelPictureUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            }
        }
        // enabled is the negation of safeUnbox(loading), so null or false leaves both buttons
        // usable and true disables them.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cancelButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE);
            this.buttonAddNewPhoto.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Cancel gets the listener with ID 1 and add-photo gets the one with ID 2, which
            // decides the branch taken in onIndexedClick.
            this.cancelButton.setOnClickListener(mCallbackTwo);
            this.buttonAddNewPhoto.setOnClickListener(mCallbackOne);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same 0xd mask as the pictureUrl read, so a null URL from a missing
            // view model or an unset LiveData still reaches the adapter. The drawable from
            // DrawableIds.c is fetched again from the photo view's context on every such pass.
            ImageBindingAdapters.bindImageFromUrl(this.photoView, viewModelPictureUrlGetValue, true,
                    AppCompatResources.getDrawable(photoView.getContext(), DrawableIds.c));
        }
    }

    @Override
    public final void onIndexedClick(int callbackId, final android.view.View callbackArg_0) {
        // Each case reads the view model once into a local and calls nothing when it is null; an
        // ID other than 1 or 2 falls through with no effect.
        switch (callbackId) {

            case 1:
                // localize variables for thread safety
                // viewModel != null
                final com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel viewModel = this.viewModel;
                final boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // viewModel.onCancelClicked()
                    viewModel.onCancelClicked();
                }
                break;
            case 2:
                // localize variables for thread safety
                // viewModel != null
                final com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoViewModel viewModel2 = this.viewModel;
                final boolean viewModelIsNotNullLocal = viewModel2 != null;
                if (viewModelIsNotNullLocal) {
                    // viewModel.onAddNewPhotoClicked()
                    viewModel2.onAddNewPhotoClicked();
                }
                break;
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.pictureUrl
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
