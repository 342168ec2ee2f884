/*
 * Drives a details screen from a NorriVoViewModel through AndroidX data binding. The checked state
 * of eleven chips, the address and city texts, the visibility of a size group and the view models
 * of two included slider bindings all follow LiveData exposed by the view model, while a no button
 * and a yes button report clicks back to it. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * and re-registers only the LiveData whose bits are set, pushes the values into the views and then
 * runs the two slider bindings. The view model, lifecycle owner and invalidation are all forwarded
 * so the sliders stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.lawnsize.LawnSizeState;
import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.MixedIds;
import app.generated.ResourceIds;
import app.ui.clicklisteners.IndexedClickListener;

import com.lorvinix.valbenex.ui.manageaddress.norrivo.NorriVoViewModel;

/**
 * Binds the driveway details layout to a NorriVoViewModel. Each bit of mDirtyFlags marks
 * one input: bits 0-17 are the local observed field ids, bit 18 (0x40000) is the view model and
 * bit 19 (0x80000) means rebind everything.
 */
public class NorriVoBindingImpl extends NorriVoBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Describes the layouts included inside the view at binding index 1: two copies of view_slider
     * stored at indexes 18 and 19, which the constructor casts to the length and width
     * SliderFragmentBinding arguments.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to array indexes 20-31, so mapBindings
     * can place them where the constructor reads the guidelines, dividers, label texts, scroll
     * views and chip groups.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 32 is the size of the bindings array: indexes 0-17 are tagged views, 18-19 are the
        // includes and 20-31 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[]{"view_slider", "view_slider"}, new int[]{18, 19}, new int[]{MixedIds.view_slider, MixedIds.view_slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.center_start_guideline, 20);
        sViewsWithIds.put(ResourceIds.center_end_guideline, 21);
        sViewsWithIds.put(ResourceIds.horizontal_divider_start, 22);
        sViewsWithIds.put(ResourceIds.horizontal_divider_end, 23);
        sViewsWithIds.put(ResourceIds.length_text, 24);
        sViewsWithIds.put(ResourceIds.lot_size_chips_scroll_view, 25);
        sViewsWithIds.put(ResourceIds.other_size_scroll_view, 26);
        sViewsWithIds.put(ResourceIds.width_text, 27);
        sViewsWithIds.put(ResourceIds.shape_chips_scroll_view, 28);
        sViewsWithIds.put(ResourceIds.other_shape_scroll_view, 29);
        sViewsWithIds.put(ResourceIds.slope_text, 30);
        sViewsWithIds.put(ResourceIds.other_slope_scroll_view, 31);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Handler for noButton; it forwards to onIndexedClick with source id 1. onClickListener2 does
     * the same for yesButton with id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;
    @Nullable
    private final android.view.View.OnClickListener onClickListener2;

    /**
     * mapBindings walks the inflated tree once and fills a 32-slot array by tag, include and id;
     * the private constructor then hands those slots to the superclass fields.
     */
    public NorriVoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private NorriVoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable field ids, matching the cases 0-17 handled by
        // onFieldChange.
        super(bindingComponent, root, 18
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[7]
                , (com.google.android.material.chip.Chip) bindings[5]
                , (com.google.android.material.chip.Chip) bindings[11]
                , (com.google.android.material.chip.Chip) bindings[6]
                , (com.google.android.material.chip.Chip) bindings[8]
                , (com.google.android.material.chip.Chip) bindings[14]
                , (com.google.android.material.chip.Chip) bindings[9]
                , (com.google.android.material.chip.Chip) bindings[12]
                , (com.google.android.material.chip.Chip) bindings[10]
                , (com.google.android.material.chip.Chip) bindings[13]
                , (com.google.android.material.chip.ChipGroup) bindings[26]
                , (com.google.android.material.chip.ChipGroup) bindings[31]
                , (com.google.android.material.chip.ChipGroup) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (android.widget.HorizontalScrollView) bindings[28]
                , (android.widget.HorizontalScrollView) bindings[25]
                , (SliderFragmentBinding) bindings[19]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (SliderFragmentBinding) bindings[18]
        );
        // These tags exist only so mapBindings could find the views; they are cleared once the
        // mapping is done.
        this.noButton.setTag(null);
        this.yesButton.setTag(null);
        this.asphaltChip.setTag(null);
        this.brickChip.setTag(null);
        this.concreteChip.setTag(null);
        this.curvedChip.setTag(null);
        this.gravelChip.setTag(null);
        this.multipleChip.setTag(null);
        this.narrowChip.setTag(null);
        this.otherChip.setTag(null);
        this.pShapedChip.setTag(null);
        this.straightChip.setTag(null);
        this.notNarrowChip.setTag(null);
        this.sizeGroup.setTag(null);
        // Registers the included slider as a child binding so that its execution and lifecycle are
        // tied to this one.
        setContainedBinding(this.lengthSlider);
        // Index 1 is the ConstraintLayout that holds the includes; index 0, the NestedScrollView,
        // is the actual root.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.addressText.setTag(null);
        this.cityText.setTag(null);
        setContainedBinding(this.widthSlider);
        // Associates root with this binding so data binding lookups on the root view return this
        // instance.
        setRootTag(root);
        // listeners
        this.onClickListener1 = new IndexedClickListener(this, 1);
        this.onClickListener2 = new IndexedClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with just bit 19 and schedules the
        // first full bind.
        invalidateAll();
    }

    /**
     * Source id 1 (noButton) calls onSaveClicked(false) and id 2 (yesButton) calls
     * onSaveClicked(true). Clicks made while no view model is set do nothing.
     */
    @Override
    public final void onIndexedClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once, so the null check and the call use the same object.
                NorriVoViewModel callBakClass = viewModel;

                if (callBakClass != null) {
                    callBakClass.onSaveClicked(false);
                }
                break;
            }
            case 2: {
                NorriVoViewModel callBakClass = viewModel;

                if (callBakClass != null) {
                    callBakClass.onSaveClicked(true);
                }
                break;
            }
        }
    }

    /**
     * Resets the flags to exactly bit 19, which every mask in executeBindings contains, so the
     * next pass re-reads and re-applies every value. The sliders keep their own dirty state and
     * are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        widthSlider.invalidateAll();
        lengthSlider.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts if this binding or either included slider has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (widthSlider.hasPendingBindings()) {
            return true;
        }
        if (lengthSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, and it must be a NorriVoViewModel or the cast throws. Any
     * other id returns false to tell the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((NorriVoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 18 is part of every view-model read mask, so all LiveData are fetched again from the new
     * object, or cleared if it is null. notifyPropertyChanged(6) informs callbacks registered on
     * this binding.
     */
    @Override
    public void setViewModel(@Nullable NorriVoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwarding the owner lets the included sliders observe their LiveData with the same
     * lifecycle. Data binding only follows LiveData changes once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        widthSlider.setLifecycleOwner(lifecycleOwner);
        lengthSlider.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration. Cases 10 and 12 receive
     * SliderFragmentBinding objects rather than LiveData. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChanged0((MutableLiveData) object, fieldId);
            case 1:
                return onChanged1((MutableLiveData) object, fieldId);
            case 2:
                return onChanged2((MutableLiveData) object, fieldId);
            case 3:
                return onChanged3((MutableLiveData) object, fieldId);
            case 4:
                return onChanged4((MutableLiveData) object, fieldId);
            case 5:
                return onChanged5((MutableLiveData) object, fieldId);
            case 6:
                return onChanged6((MutableLiveData) object, fieldId);
            case 7:
                return onChanged7((MutableLiveData) object, fieldId);
            case 8:
                return onChanged8((MutableLiveData) object, fieldId);
            case 9:
                return onChanged9((MutableLiveData) object, fieldId);
            case 10:
                return onChanged10((SliderFragmentBinding) object, fieldId);
            case 11:
                return onChanged11((MutableLiveData) object, fieldId);
            case 12:
                return onChanged12((SliderFragmentBinding) object, fieldId);
            case 13:
                return onChanged13((MutableLiveData) object, fieldId);
            case 14:
                return onChanged14((MutableLiveData) object, fieldId);
            case 15:
                return onChanged15((MutableLiveData) object, fieldId);
            case 16:
                return onChanged16((MutableLiveData) object, fieldId);
            case 17:
                return onChanged17((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the bit whose position equals the local field id (0 gives 0x1; 17 gives 0x20000). A
     * fieldId other than 0 returns false and leaves the flags untouched; every onChangedN below
     * follows the same pattern.
     */
    private boolean onChanged0(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged1(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged2(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is the Float sliderValue LiveData nested inside the width slider's LawnSizeState,
     * registered in the width block of executeBindings.
     */
    private boolean onChanged3(MutableLiveData<Float> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is the width slider's LawnSizeState LiveData; id 6 in onChanged6 is the length
     * slider's.
     */
    private boolean onChanged4(MutableLiveData<LawnSizeState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged5(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged6(MutableLiveData<LawnSizeState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged7(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged8(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged9(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400, and 0x1000 in onChanged12, are left out of the 0xfebff read mask. They therefore
     * never cause view-model values to be re-read; executeBindings only clears them.
     */
    private boolean onChanged10(SliderFragmentBinding Base, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged11(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged12(SliderFragmentBinding Base, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged13(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged14(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged15(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged16(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChanged17(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's update pass. It first snapshots the flags, then re-reads the LiveData
     * chains whose bits are set, and finally applies the results to the views and the included
     * bindings, in that order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCityTextValue = null;
        boolean viewModelPShapedSelectedValue = false;
        boolean viewModelGetNarrowSelectedValue = false;
        boolean viewModelMultipleSelectedValue = false;
        boolean viewModelBrickSelectedValue = false;
        java.lang.String viewModelGetAddressTextValue = null;
        boolean viewModelOtherSelectedValue = false;
        com.lorvinix.valbenex.ui.manageaddress.norrivo.NorriVoViewModel viewModel = this.viewModel;
        boolean viewModelCurvedSelectedValue = false;
        boolean viewModelStraightSelectedValue = false;
        LawnSizeState viewModelGetLengthSliderValue = null;
        boolean viewModelGetGravelSelectedValue = false;
        boolean viewModelGetNotNarrowSelectedValue = false;
        LawnSizeState viewModelGetWidthSliderValue = null;
        boolean viewModelGetConcreteSelectedValue = false;
        boolean viewModelAsphaltSelectedValue = false;
        boolean groupIsVisible = false;
        LiveData<java.lang.Boolean> viewModelGetPShapedSelected = null;
        LiveData<java.lang.String> viewModelGetCityText = null;
        LiveData<java.lang.Boolean> viewModelGetNotNarrowSelected = null;
        LiveData<LawnSizeState> viewModelGetLengthSlider = null;
        LiveData<java.lang.Boolean> viewModelGetMultipleSelected = null;
        LiveData<java.lang.Boolean> viewModelGetAsphaltSelected = null;
        LiveData<java.lang.Boolean> viewModelGetBrickSelected = null;
        LiveData<java.lang.Boolean> viewModelGetStraightSelected = null;
        LiveData<LawnSizeState> viewModelGetWidthSlider = null;
        LawnSizeState viewModelOnChangedValue = null;
        LiveData<java.lang.String> viewModelGetAddressText = null;
        LiveData<java.lang.Boolean> viewModelGetConcreteSelected = null;
        LiveData<java.lang.Boolean> viewModelGetGravelSelected = null;
        LiveData<java.lang.Boolean> viewModelGetNarrowSelected = null;
        LiveData<java.lang.Boolean> viewModelGetOtherSelected = null;
        LiveData<java.lang.Boolean> viewModelGetCurvedSelected = null;
        LiveData<java.lang.Float> viewModelGetWidthSliderGetText = null;
        float viewModelGetWidthSliderGetTextUnboxViewModelOnChangedValueSliderSize = 0f;

        // 0xfebff has every bit from 0 to 19 except 10 and 12. If only those slider bits are
        // dirty, the whole read phase is skipped.
        if ((dirtyFlags & 0xfebffL) != 0) {


            // Each read block's mask is bit 19, bit 18 and the block's own bit. For example, when
            // only 0x20 is dirty (the address text changed), only the address block runs and no
            // other view is touched.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAsphaltSelected()
                        viewModelGetAsphaltSelected = viewModel.getAsphaltSelected();
                    }
                    // Re-registering at the same id swaps the observer to whatever LiveData the
                    // current view model returns; a null value drops it. With no view model, every
                    // value stays at its default, so chips end up unchecked and texts null.
                    updateLiveDataRegistration(0, viewModelGetAsphaltSelected);


                if (viewModelGetAsphaltSelected != null) {
                    // read viewModel.getAsphaltSelected().getValue()
                    viewModelAsphaltSelectedValue = safeUnbox(viewModelGetAsphaltSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMultipleSelected()
                        viewModelGetMultipleSelected = viewModel.getMultipleSelected();
                    }
                    updateLiveDataRegistration(1, viewModelGetMultipleSelected);


                if (viewModelGetMultipleSelected != null) {
                    // read viewModel.getMultipleSelected().getValue()
                    viewModelMultipleSelectedValue = safeUnbox(viewModelGetMultipleSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStraightSelected()
                        viewModelGetStraightSelected = viewModel.getStraightSelected();
                    }
                    updateLiveDataRegistration(2, viewModelGetStraightSelected);


                if (viewModelGetStraightSelected != null) {
                    // read viewModel.getStraightSelected().getValue()
                    viewModelStraightSelectedValue = safeUnbox(viewModelGetStraightSelected.getValue());
                }
            }
            // Combines bit 4 (the width LawnSizeState LiveData) and bit 3 (its nested
            // sliderValue). A change in either one re-walks the whole chain.
            if ((dirtyFlags & 0xc0018L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWidthSlider()
                        viewModelGetWidthSlider = viewModel.getWidthSlider();
                    }
                    updateLiveDataRegistration(4, viewModelGetWidthSlider);


                if (viewModelGetWidthSlider != null) {
                    // read viewModel.getWidthSlider().getValue()
                    viewModelOnChangedValue = viewModelGetWidthSlider.getValue();
                }


                    if (viewModelOnChangedValue != null) {
                        // read viewModel.getWidthSlider().getValue().getSliderValue()
                        viewModelGetWidthSliderGetText = viewModelOnChangedValue.getSliderValue();
                    }
                    // Registering id 3 again on each pass moves the observer to the nested
                    // LiveData of whatever LawnSizeState the width LiveData now holds.
                    updateLiveDataRegistration(3, viewModelGetWidthSliderGetText);


                if (viewModelGetWidthSliderGetText != null) {
                    // read viewModel.getWidthSlider().getValue().getSliderValue().getValue()
                    viewModelGetWidthSliderGetTextUnboxViewModelOnChangedValueSliderSize = safeUnbox(viewModelGetWidthSliderGetText.getValue());
                }


                // read viewModel.getWidthSlider().getValue().getSliderValue().getValue() == 1.0f
                groupIsVisible = (viewModelGetWidthSliderGetTextUnboxViewModelOnChangedValueSliderSize) == (1.0f);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddressText()
                        viewModelGetAddressText = viewModel.getAddressText();
                    }
                    updateLiveDataRegistration(5, viewModelGetAddressText);


                if (viewModelGetAddressText != null) {
                    // read viewModel.getAddressText().getValue()
                    viewModelGetAddressTextValue = viewModelGetAddressText.getValue();
                }
            }
            // Unlike the width block, only the length LawnSizeState object is read here; no nested
            // LiveData is registered for it.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLengthSlider()
                        viewModelGetLengthSlider = viewModel.getLengthSlider();
                    }
                    updateLiveDataRegistration(6, viewModelGetLengthSlider);


                if (viewModelGetLengthSlider != null) {
                    // read viewModel.getLengthSlider().getValue()
                    viewModelGetLengthSliderValue = viewModelGetLengthSlider.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOtherSelected()
                        viewModelGetOtherSelected = viewModel.getOtherSelected();
                    }
                    updateLiveDataRegistration(7, viewModelGetOtherSelected);


                if (viewModelGetOtherSelected != null) {
                    // read viewModel.getOtherSelected().getValue()
                    viewModelOtherSelectedValue = safeUnbox(viewModelGetOtherSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNotNarrowSelected()
                        viewModelGetNotNarrowSelected = viewModel.getNotNarrowSelected();
                    }
                    updateLiveDataRegistration(8, viewModelGetNotNarrowSelected);


                if (viewModelGetNotNarrowSelected != null) {
                    // read viewModel.getNotNarrowSelected().getValue()
                    viewModelGetNotNarrowSelectedValue = safeUnbox(viewModelGetNotNarrowSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurvedSelected()
                        viewModelGetCurvedSelected = viewModel.getCurvedSelected();
                    }
                    updateLiveDataRegistration(9, viewModelGetCurvedSelected);


                if (viewModelGetCurvedSelected != null) {
                    // read viewModel.getCurvedSelected().getValue()
                    viewModelCurvedSelectedValue = safeUnbox(viewModelGetCurvedSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBrickSelected()
                        viewModelGetBrickSelected = viewModel.getBrickSelected();
                    }
                    updateLiveDataRegistration(11, viewModelGetBrickSelected);


                if (viewModelGetBrickSelected != null) {
                    // read viewModel.getBrickSelected().getValue()
                    viewModelBrickSelectedValue = safeUnbox(viewModelGetBrickSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPShapedSelected()
                        viewModelGetPShapedSelected = viewModel.getPShapedSelected();
                    }
                    updateLiveDataRegistration(13, viewModelGetPShapedSelected);


                if (viewModelGetPShapedSelected != null) {
                    // read viewModel.getPShapedSelected().getValue()
                    viewModelPShapedSelectedValue = safeUnbox(viewModelGetPShapedSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCityText()
                        viewModelGetCityText = viewModel.getCityText();
                    }
                    updateLiveDataRegistration(14, viewModelGetCityText);


                if (viewModelGetCityText != null) {
                    // read viewModel.getCityText().getValue()
                    viewModelGetCityTextValue = viewModelGetCityText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConcreteSelected()
                        viewModelGetConcreteSelected = viewModel.getConcreteSelected();
                    }
                    updateLiveDataRegistration(15, viewModelGetConcreteSelected);


                if (viewModelGetConcreteSelected != null) {
                    // read viewModel.getConcreteSelected().getValue()
                    viewModelGetConcreteSelectedValue = safeUnbox(viewModelGetConcreteSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGravelSelected()
                        viewModelGetGravelSelected = viewModel.getGravelSelected();
                    }
                    updateLiveDataRegistration(16, viewModelGetGravelSelected);


                if (viewModelGetGravelSelected != null) {
                    // read viewModel.getGravelSelected().getValue()
                    viewModelGetGravelSelectedValue = safeUnbox(viewModelGetGravelSelected.getValue());
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNarrowSelected()
                        viewModelGetNarrowSelected = viewModel.getNarrowSelected();
                    }
                    updateLiveDataRegistration(17, viewModelGetNarrowSelected);


                if (viewModelGetNarrowSelected != null) {
                    // read viewModel.getNarrowSelected().getValue()
                    viewModelGetNarrowSelectedValue = safeUnbox(viewModelGetNarrowSelected.getValue());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {

            // The listeners never change, so they are only attached on a full rebind.
            this.noButton.setOnClickListener(onClickListener1);
            this.yesButton.setOnClickListener(onClickListener2);
        }
        // Each view update reuses its read block's mask, so a view is only written when its value
        // was just recomputed. Without this, the default locals would overwrite views whose inputs
        // did not change.
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.asphaltChip, viewModelAsphaltSelectedValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brickChip, viewModelBrickSelectedValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.concreteChip, viewModelGetConcreteSelectedValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.curvedChip, viewModelCurvedSelectedValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.gravelChip, viewModelGetGravelSelectedValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.multipleChip, viewModelMultipleSelectedValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.narrowChip, viewModelGetNarrowSelectedValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.otherChip, viewModelOtherSelectedValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pShapedChip, viewModelPShapedSelectedValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.straightChip, viewModelStraightSelectedValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notNarrowChip, viewModelGetNotNarrowSelectedValue);
        }
        if ((dirtyFlags & 0xc0018L) != 0) {

            // Uses both width bits, 3 and 4, because visibility depends on the nested slider
            // value.
            ViewBindingAdaptersKt.bindVisibility(this.sizeGroup, groupIsVisible);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.lengthSlider.setViewModel(viewModelGetLengthSliderValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelGetAddressTextValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelGetCityTextValue);
        }
        // Only bit 4 is checked here: a change to the nested sliderValue (bit 3) leaves the same
        // LawnSizeState object, so the slider does not need it set again.
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.widthSlider.setViewModel(viewModelOnChangedValue);
        }
        // Runs the included bindings after their view models were assigned above, so they bind the
        // new objects in this same pass.
        executeBindingsOn(widthSlider);
        executeBindingsOn(lengthSlider);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
