/*
 * Binds an address list screen's views to an AddressListViewModel through a dirty-flag bitmask.
 * Setting the view model, or a change in one of its four observed sources (the addresses list and
 * the loading, errorMessage2 and emptyState LiveData), sets a bit and requests a rebind.
 * executeBindings then takes and clears the mask under the object's lock, re-reads only the
 * sources whose bits are set, re-registers their listeners, and pushes the values into visibility,
 * text and list adapters. Bits 0x10 (view model) and 0x20 (invalidateAll) are in every mask, so
 * either one refreshes everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.manageaddress.addresslist.AddressListViewModel;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.databinding.BindingAdapters;
import app.generated.ResourceIds;

public class AddressListBindingImpl extends AddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the two buttons, which executeBindings never touches, at slots 7 and 8 of the
        // array that mapBindings fills; mapBindings fills the other slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.addressPrimaryButton, 7);
        sViewsWithIds.put(ResourceIds.addressSecondaryButton, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView emptyStateImage;

    /**
     * Bits are 0x1 addresses, 0x2 loading, 0x4 errorMessage2, 0x8 emptyState, 0x10 view model and
     * 0x20 full invalidation. The field starts as all ones, but the constructor's invalidateAll
     * overwrites it with 0x20 before any bind.
     */
    private long mDirtyFlags = -1L;

    public AddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, indexes 0 to 8, which the private constructor then casts
        // to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches registration slots 0 to 3, which executeBindings uses and
        // onFieldChange dispatches on. The array order is 7 and 8 for the buttons, 3 for the
        // container, 2 for the animation, 1 for the list, and 4 and 6 for the two text views.
        super(bindingComponent, root, 4
                , (MaterialButton) bindings[7]
                , (LinearLayout) bindings[3]
                , (MaterialButton) bindings[8]
                , (LottieAnimationView) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags left on the bound views after mapBindings has used them. invalidateAll
        // comes last so that the first pass sees every view field assigned.
        this.rootLayout.setTag(null);
        this.emptyStateImage = (ImageView) bindings[5];
        this.emptyStateImage.setTag(null);
        this.addressContainer.setTag(null);
        this.emptyAnimation.setTag(null);
        this.addressList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x20 is part of every mask checked in
            // executeBindings, so any bits set earlier are covered anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false so the caller can tell the
        // variable was ignored.
        if (4 == variableId) {
            setViewModel((AddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 makes every source be re-read from the new view model, and
            // notifyPropertyChanged(4) tells observers of this binding that the variable changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // each case sets the matching bit. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddresses((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelErrorMessage2((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAddresses(ObservableArrayList viewModelAddresses, int fieldId) {
        // Only field id 0 counts as a change. Any other id leaves the flags alone and returns
        // false, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage2(MutableLiveData<String> viewModelErrorMessage2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> viewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the mask and zeroing it in one locked step means a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingGetValue = null;
        Boolean viewModelEmptyStateGetValue = null;
        boolean hasErrorMessage = false;
        boolean viewModelLoadingUnboxed = false;
        String viewModelErrorMessage2GetValue = null;
        ObservableArrayList viewModelAddresses = null;
        boolean viewModelEmptyStateUnboxed = false;
        AddressListViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<String> viewModelErrorMessage2 = null;
        LiveData<Boolean> viewModelEmptyState = null;

        // For example, an errorMessage2 update sets 0x4, so only the 0x34 branch runs. The other
        // locals keep their defaults, which is harmless because the view updates below are gated
        // by the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.addresses
                viewModelAddresses = null;
                if (viewModel != null) {
                    viewModelAddresses = viewModel.getAddresses();
                }
                // Re-registering on slot 0 moves the listener to the current list, or drops it
                // when the list is null, so later list changes reach onFieldChange case 0.
                updateRegistration(0, viewModelAddresses);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.loading
                viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                // A null view model or null LiveData leaves the value null, and safeUnbox turns a
                // null Boolean into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.errorMessage2
                viewModelErrorMessage2 = null;
                if (viewModel != null) {
                    viewModelErrorMessage2 = viewModel.getErrorMessage2();
                }
                updateLiveDataRegistration(2, viewModelErrorMessage2);


                // hasErrorMessage is true for any non-null message.
                if (viewModelErrorMessage2 != null) {
                    // read viewModel.errorMessage2.getValue()
                    viewModelErrorMessage2GetValue = viewModelErrorMessage2.getValue();
                }


                // read (viewModel.errorMessage2.getValue()) != (null)
                hasErrorMessage = (viewModelErrorMessage2GetValue) != (null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.emptyState
                viewModelEmptyState = null;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(3, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue())
                viewModelEmptyStateUnboxed = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
            }
        }
        // The error message both shows addressContainer, through hasErrorMessage, and becomes
        // titleText's text; a null message is passed to setText as it is.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.addressContainer, hasErrorMessage);
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessage2GetValue);
        }
        // The same emptyState value drives the visibility of both the image and the subtitle.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.emptyStateImage, viewModelEmptyStateUnboxed);
            ViewBindingAdaptersKt.bindVisibility(this.subtitleText, viewModelEmptyStateUnboxed);
        }
        // The Lottie animation's visibility follows loading, not emptyState.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.emptyAnimation, viewModelLoadingUnboxed);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the list object itself, or null when there is no view model.
            BindingAdapters.setItems(this.addressList, viewModelAddresses);
        }
    }
}
