/*
 * Binds a slider screen both ways. The slider's position follows the view model's sliderValue, and
 * changes on the slider are written back. maxValue, label, button visibility and loading decide
 * the range, the label text, and which of the button, progress bar and slider are visible. Source
 * changes set bits in mDirtyFlags and request a rebind; executeBindings takes the bits, reads only
 * the sources whose bits are set and updates the matching views. The slider listener is attached
 * only on a full refresh, so the constructor's invalidateAll must run before the write-back works.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;
import app.lawnsize.LawnSizeState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public class SliderBinding extends SliderFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 5 to 7 hold views with no binding expressions: two text views and the barrier.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Writes the slider's value back into viewModel.sliderValue
    private InverseBindingListener changeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current slider position; nothing is written when the view model or its
            // sliderValue is null.
            float valueAttrGet = valueSlider.getValue();
            LawnSizeState viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Float> viewModelSliderValue = viewModel.getSliderValue();
                if (viewModelSliderValue != null) {
                    viewModelSliderValue.setValue(valueAttrGet);
                }
            }
        }
    };
    /**
     * Bits: 0x1 maxValue, 0x2 buttonVisible, 0x4 sliderValue, 0x8 label, 0x10 loading, 0x20 view
     * model, 0x40 full refresh. executeBindings sets 0x80 and 0x100 only on its local copy, to
     * record whether loading is true or false. Starting at -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Forwards every value change, whether from the user or from setValue, to the write-back
     * listener; fromUser is ignored.
     */
    private final Slider.OnChangeListener sliderChangeListener =
            (slider, value, fromUser) -> changeListener.onChange();
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.slider_label_text, 5);
        sViewsWithIds.put(ResourceIds.slider_hint_text, 6);
        sViewsWithIds.put(ResourceIds.slider_barrier, 7);
    }

    public SliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 8-slot array of views whose slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private SliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
                , (Barrier) bindings[7]
                , (MaterialButton) bindings[1]
                , (ProgressBar) bindings[2]
                , (Slider) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.valueSlider.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, which also makes the first pass attach sliderChangeListener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding uses for viewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((LawnSizeState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LawnSizeState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings contains 0x20, so a new view model rereads all
            // sources; the slider listener is not attached again, because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits; 0x40 appears in every source
            // mask, so a full refresh rereads everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots registered in executeBindings: 0 maxValue, 1
        // buttonVisible, 2 sliderValue, 3 label, 4 loading.
        switch (localFieldId) {
            case 0:
                return onValueToChanged((MutableLiveData<Float>) object, fieldId);
            case 1:
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onValueChanged((MutableLiveData<Float>) object, fieldId);
            case 3:
                return onLabelChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onValueToChanged(MutableLiveData<Float> valueTo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a bit and returns true, which lets the base class request the
            // rebind; the other handlers below follow the same rule.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData<Boolean> visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onValueChanged(MutableLiveData<Float> value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(MutableLiveData<String> label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so changes during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LawnSizeState viewModel = mViewModel;
        float viewModelValueGetValueSafeUnbox = 0.0F;
        MutableLiveData<Boolean> viewModelButtonVisible = null;
        java.lang.Boolean viewModelVisibleValue;
        java.lang.String viewModelLabelValue;
        boolean viewModelLabelValueNotNull;
        boolean viewModelEnabledSafeUnbox;
        boolean viewModelEnabledSafeUnboxNot;
        float viewModelValueToGetValueSafeUnbox;
        boolean viewModelVisibleSafeUnboxViewModelVisibleValue;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means maxValue, the view model or a full refresh changed; otherwise the bound
            // stays 0 and is not applied.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Float> viewModelMaxValue = null;
                if (viewModel != null) {
                    // read viewModel.maxValue
                    viewModelMaxValue = viewModel.getMaxValue();
                }
                // Null, when there is no view model, unregisters slot 0; a null value unboxes to
                // 0.0.
                updateLiveDataRegistration(0, viewModelMaxValue);

                // read safeUnbox(viewModel.maxValue.getValue())
                viewModelValueToGetValueSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelMaxValue != null ? viewModelMaxValue.getValue() : null);
            } else {
                viewModelValueToGetValueSafeUnbox = 0.0F;
            }
            // The LiveData itself is kept, because the slider check below can reuse it.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonVisible
                    viewModelButtonVisible = viewModel.getButtonVisible();
                } else {
                    viewModelButtonVisible = null;
                }
                updateLiveDataRegistration(1, viewModelButtonVisible);

                if (viewModelButtonVisible != null) {
                    viewModelVisibleValue = viewModelButtonVisible.getValue();
                } else {
                    viewModelVisibleValue = null;
                }

                // read safeUnbox(viewModel.buttonVisible.getValue())
                viewModelVisibleSafeUnboxViewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisibleValue);
            } else {
                viewModelButtonVisible = null;
                viewModelVisibleValue = null;
                viewModelVisibleSafeUnboxViewModelVisibleValue = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Float> viewModelSliderValue = null;
                if (viewModel != null) {
                    // read viewModel.sliderValue
                    viewModelSliderValue = viewModel.getSliderValue();
                }
                updateLiveDataRegistration(2, viewModelSliderValue);

                // read safeUnbox(viewModel.sliderValue.getValue())
                viewModelValueGetValueSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelSliderValue != null ? viewModelSliderValue.getValue() : null);
            }
            // Example: a null label gives false, so labelText gets false and null text; any
            // non-null string gives true.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelLabel = null;
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                updateLiveDataRegistration(3, viewModelLabel);

                if (viewModelLabel != null) {
                    viewModelLabelValue = viewModelLabel.getValue();
                } else {
                    viewModelLabelValue = null;
                }

                // read (viewModel.label.getValue()) != (null)
                viewModelLabelValueNotNull = (viewModelLabelValue) != (null);
            } else {
                viewModelLabelValue = null;
                viewModelLabelValueNotNull = false;
            }
            // 0x72 adds the button bit to loading, because slider visibility depends on both.
            if ((dirtyFlags & 0x72L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelLoading);

                // read safeUnbox(viewModel.loading.getValue())
                viewModelEnabledSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
                viewModelEnabledSafeUnboxNot = !viewModelEnabledSafeUnbox;
                // Records the branch in the local flags, 0x100 when not loading and 0x80 when
                // loading; a null loading value unboxes to false and takes the 0x100 branch.
                if (viewModelEnabledSafeUnboxNot) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                viewModelEnabledSafeUnbox = false;
                viewModelEnabledSafeUnboxNot = false;
            }
        } else {
            // No source is dirty, so every value keeps its default and all view writes below are
            // skipped.
            viewModelLabelValue = null;
            viewModelVisibleValue = null;
            viewModelValueGetValueSafeUnbox = 0.0F;
            viewModelValueToGetValueSafeUnbox = 0.0F;
            viewModelEnabledSafeUnbox = false;
            viewModelEnabledSafeUnboxNot = false;
            viewModelLabelValueNotNull = false;
            viewModelVisibleSafeUnboxViewModelVisibleValue = false;
        }

        // The slider is shown only while not loading and the button is hidden
        boolean viewModelSliderVisible;
        // Runs only in the not-loading branch; it rereads buttonVisible and registers it in slot
        // 1, so the slider shows exactly when the button is hidden.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<Boolean> viewModelVisible = viewModel != null ? viewModel.getButtonVisible() : viewModelButtonVisible;
            updateLiveDataRegistration(1, viewModelVisible);
            viewModelVisibleSafeUnboxViewModelVisibleValue = ViewDataBinding.safeUnbox(
                    viewModelVisible != null ? viewModelVisible.getValue() : viewModelVisibleValue);
            viewModelSliderVisible = !viewModelVisibleSafeUnboxViewModelVisibleValue;
        } else {
            viewModelSliderVisible = false;
        }
        long sliderDirtyFlags = dirtyFlags & 0x72L;
        // Forces the slider hidden when the 0x72 groups were not evaluated or loading is true.
        // Example: loading false and buttonVisible false give a visible slider and a hidden
        // button, while loading true hides the slider whatever buttonVisible is.
        if (sliderDirtyFlags == 0 || !viewModelEnabledSafeUnboxNot) {
            viewModelSliderVisible = false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Uses the value recomputed above when the 0x100 branch ran.
            ViewBindingAdaptersKt.bindVisibility(this.actionButton, viewModelVisibleSafeUnboxViewModelVisibleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // 0x70 covers loading, the view model and a full refresh; the progress bar gets the
            // raw loading value.
            ViewBindingAdaptersKt.bindVisibility(this.loadingBar, viewModelEnabledSafeUnbox);
        }
        if (sliderDirtyFlags != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.valueSlider, viewModelSliderVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Once the listener is attached, pushing the value fires it, and it writes the same
            // value back into sliderValue.
            this.valueSlider.setValue(viewModelValueGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Removing first keeps the listener registered at most once across full refreshes.
            this.valueSlider.removeOnChangeListener(sliderChangeListener);
            this.valueSlider.addOnChangeListener(sliderChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Applies maxValue as the slider's upper bound, which is 0.0 when the source or its
            // value is null.
            this.valueSlider.setValueTo(viewModelValueToGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.labelText, viewModelLabelValueNotNull);
            // Null text clears the label while its visibility flag is false.
            TextViewBindingAdapter.setText(this.labelText, viewModelLabelValue);
        }
    }
}
