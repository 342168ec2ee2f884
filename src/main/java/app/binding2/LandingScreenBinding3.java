/*
 * Keeps a landing screen's views in step with its view model. setViewModel and LiveData or list
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings then clears the bits
 * and rewrites only the views those bits touch. Each observed source has a slot number from 0 to
 * 6, and that number is used for its registration, its onFieldChange case and its flag bit. Bit 7
 * means the view model was replaced and bit 8 means everything is invalid; every mask in
 * executeBindings includes both, so either one forces a full refresh. Flag updates happen under
 * the object's lock, and view writes happen outside it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;
import app.media2.ImageBindingAdapters;
import app.generated.ResourceIds;
import landing.page.LandingPageFlexItem;
import landing.page.LandingPageLinkItem;

public class LandingScreenBinding3 extends LandingScreenBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 13-slot array and takes slots 8 to 12 from this table of view IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.v0, 8);
        sViewsWithIds.put(ResourceIds.m5, 9);
        sViewsWithIds.put(ResourceIds.ea, 10);
        sViewsWithIds.put(ResourceIds.Ya, 11);
        sViewsWithIds.put(ResourceIds.J0, 12);
    }
    // dirty flag
    private long mDirtyFlags = -1L;


    public LandingScreenBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All 13 views are resolved before delegating, because the private constructor needs the
        // filled array to pass typed views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LandingScreenBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 7 is the number of observed slots and matches cases 0 to 6 in onFieldChange; the
        // index-to-view pairing here must agree with the slots that mapBindings filled.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The bound views' tags are reset to null now that each view has been picked out of the
        // bindings array.
        this.listView.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x100 is in every mask in
                // executeBindings; during construction this replaces the field's starting value of
                // -1.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that has not yet been
            // rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 4 is handled; any other ID leaves state unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.lorvinix.valbenex.ui.order.landingscreen.LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvinix.valbenex.ui.order.landingscreen.LandingScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so replacing the view model, even with null, makes the
            // next pass re-read and re-register all seven sources.
            mDirtyFlags |= 0x80L;
        }
        // Observers are notified with the same ID 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings; an unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onListChangedSlot1((androidx.databinding.ObservableArrayList<LandingPageLinkItem>) object, fieldId);
            case 2 :
                return onTextChangedSlot2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTextChangedSlot3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onTextChangedSlot4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTextChangedSlot5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onListChangedSlot6((androidx.databinding.ObservableArrayList<LandingPageFlexItem>) object, fieldId);
        }
        return false;
    }
    private boolean onIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndex, int fieldId) {
        // Only field ID 0 counts as a change; any other ID returns false and leaves the flags
        // untouched, so no rebind follows. The six handlers below follow the same rule, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChangedSlot1(androidx.databinding.ObservableArrayList<LandingPageLinkItem> ViewModelExtras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChangedSlot2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChangedSlot3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChangedSlot4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChangedSlot5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChangedSlot6(androidx.databinding.ObservableArrayList<LandingPageFlexItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and stays pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelFooterTextGetValue = null;
        java.lang.String viewModelPrimaryLabelGetValue = null;
        com.lorvinix.valbenex.ui.order.landingscreen.LandingScreenViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<LandingPageLinkItem> viewModelExtras = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFooterText = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndex = null;
        androidx.databinding.ObservableArrayList<LandingPageFlexItem> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryLabel = null;
        java.lang.Integer viewModelIndexGetValue = null;

        // 0x1ff covers all nine bits; with no bit set nothing is read here and every write below
        // is skipped too.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is badgeCount's bit 0x1 plus the view-model and invalidate bits, so a change
            // to title alone (flag 0x20) skips this block.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeCount
                        viewModelIndex = viewModel.getBadgeCount();
                    }
                    // Registration runs even when viewModel is null, so slot 0 always follows the
                    // current source; each block below repeats this pattern for its own slot.
                    updateLiveDataRegistration(0, viewModelIndex);


                    if (viewModelIndex != null) {
                        // read viewModel.badgeCount.getValue()
                        viewModelIndexGetValue = viewModelIndex.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extras
                        viewModelExtras = viewModel.getExtras();
                    }
                    updateRegistration(1, viewModelExtras);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getFooterText();
                    }
                    updateLiveDataRegistration(3, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        // read viewModel.footerText.getValue()
                        viewModelFooterTextGetValue = viewModelFooterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryLabel
                        viewModelPrimaryLabel = viewModel.getPrimaryLabel();
                    }
                    updateLiveDataRegistration(4, viewModelPrimaryLabel);


                    if (viewModelPrimaryLabel != null) {
                        // read viewModel.primaryLabel.getValue()
                        viewModelPrimaryLabelGetValue = viewModelPrimaryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(6, viewModelItems);
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when the value it
        // depends on was refreshed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapters.setItems(this.listView, viewModelItems);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // safeUnbox turns a null badge count into 0, so an unset LiveData still gives the
            // adapter a defined int.
            ImageBindingAdapters.bindImageResource(this.imageView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexGetValue));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setItems(this.recyclerView, viewModelExtras);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The title value goes to subtitleText. For example, after only title changes,
            // dirtyFlags is 0x20, only mask 0x1a0 matches, and this is the only view updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // subtitle's value is written to priceText, and the next two writes send primaryLabel
            // to totalText and footerText to labelText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelFooterTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeCount
        flag 1 (0x2L): viewModel.extras
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.footerText
        flag 4 (0x10L): viewModel.primaryLabel
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.items
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
