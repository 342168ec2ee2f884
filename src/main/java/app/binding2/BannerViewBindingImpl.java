/*
 * Binds a banner card to a BannerViewViewModel: its banner LiveData supplies the image URL and
 * title, its item list fills the RecyclerView, and its loading LiveData sets the container's
 * visibility. Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and rewrites only the views
 * whose bits are set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerViewBindingImpl extends BannerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public BannerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BannerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the banner LiveData, 1 for the item list
        // and 2 for the loading LiveData, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is in every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c), so this
                // one bit makes all three view groups re-read and rewrite.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the id setViewModel notifies, is accepted; other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel ViewModel) {
        // Null is allowed: the next pass drops all three observer registrations and writes null
        // text, icon and list and a loading value of false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers
            // all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<banner2.BannerUIModel>) object, fieldId);
            case 1 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<app.banner.BannerItem>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<banner2.BannerUIModel> ViewModelData, int fieldId) {
        // Only field id 0 marks the data dirty and returns true to ask for a rebind; other ids are
        // ignored. The list and loading handlers below do the same with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<app.banner.BannerItem> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a change that arrives while the
        // views are being written set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model, an observable or its value is null.
        java.lang.String viewModelDataGetText = null;
        com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel viewModel = mViewModel;
        java.lang.String viewModelDataGetIcon = null;
        boolean viewModelLoadingGetValue = false;
        androidx.databinding.ObservableArrayList<app.banner.BannerItem> viewModelList = null;
        androidx.lifecycle.MutableLiveData<banner2.BannerUIModel> viewModelData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        banner2.BannerUIModel viewModelDataGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: the banner LiveData changes, so the flags are 0x1; 0x1 & 0x19 is nonzero
            // and icon and text are re-read, but 0x1 & 0x1a and 0x1 & 0x1c are zero, so the list
            // and visibility are untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getBannerLiveData();
                }
                // Runs even with a null LiveData, which unregisters the observer left from a
                // previous view model.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.getData().getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.getData().getValue().getText()
                    viewModelDataGetText = viewModelDataGetValue.getText();
                    // read viewModel.getData().getValue().getIcon()
                    viewModelDataGetIcon = viewModelDataGetValue.getIcon();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getList()
                    viewModelList = viewModel.getBannerItems();
                }
                updateRegistration(1, viewModelList);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(2, viewModelLoading);


                // safeUnbox turns a null Boolean into false, so an unset value means not loading.
                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            }
        }
        // Each write reuses the mask of the read that set its value, so a default left by a
        // skipped group never reaches a view.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.bindingadapters.ViewBindingAdaptersKt.bindVisibility(this.container, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.media2.ImageBindingAdapters.bindImageFromUrl(this.imageView, viewModelDataGetIcon, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDataGetText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.databinding.BindingAdapters.setItems(this.recyclerView, viewModelList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.list
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
