/*
 * Keeps the lawn details screen in step with PridaLorViewModel. Each binding pass reads all eight
 * LiveData values and registers them in local slots 0 to 7, so a later change to any of them marks
 * the binding dirty. It then writes the labels, chip checks, fence group visibility and gate code
 * to the views. Typing flows the other way, through nameInputChanged into gateAccessCode. The
 * slider state is handed to the included slider binding, which runs in the same pass. mDirtyFlags
 * is the state shared by the setters, the change callbacks and executeBindings, and each access to
 * it is synchronized on the binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.MixedIds;
import app.lawnsize.LawnSizeState;

import com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorViewModel;
import com.valbenex.app.R;

/**
 * Binding of the new_fragment_address_lawn_details layout (the lawn details screen). It shows the
 * view model's address labels, the fence-size chips (visible while hasFence is true, checked from
 * fenceTypeOne..Three), the gate access code (two-way) and hands lawnSizeSlider to the included
 * view_slider. Local field slots: 0 addressLabel, 1 cityStateZipLabel, 2 hasFence,
 * 3 gateAccessCode, 4 fenceTypeOne, 5 fenceTypeTwo, 6 fenceTypeThree, 7 lawnSizeSlider.
 */
public class PridaLorBinding extends PridaLorFragmentBinding {

    /**
     * Describes the one include: view_slider sits inside binding index 1, the ConstraintLayout,
     * and its binding lands at index 9 of the 26-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry only an id, with no binding expression, to slots 10 to 25; the
     * constructor casts those slots to the base class's view fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200. Bits
     * 0 to 7 mark the local LiveData slots and 0x100 marks a new view model.
     */
    private long mDirtyFlags = -1L;

    // Writes the typed gate access code back into viewModel.gateAccessCode
    private final InverseBindingListener nameInputChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads viewModel once into a local so the null check and the write use the same
            // object; with no view model the typed text is dropped.
            PridaLorViewModel vm = viewModel;
            if (vm != null) {
                // setValue fires the slot 3 observer registered in executeBindings, so a rebind
                // follows; TextViewBindingAdapter.setText leaves the field alone when the text has
                // not changed.
                vm.getGateAccessCode().setValue(String.valueOf(nameInput.getText()));
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 holds the include; the include's root takes index 9 and its layout id comes from
        // MixedIds.
        sIncludes.setIncludes(1, new String[]{"view_slider"}, new int[]{9}, new int[]{MixedIds.view_slider});
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 25 are id-only views; their order must match the casts passed to the base
        // constructor.
        sViewsWithIds.put(R.id.lawn_details_back_button, 10);
        sViewsWithIds.put(R.id.lawn_details_cancel_button, 11);
        sViewsWithIds.put(R.id.lawn_details_done_button, 12);
        sViewsWithIds.put(R.id.lawn_details_next_button, 13);
        sViewsWithIds.put(R.id.lawn_details_skip_button, 14);
        sViewsWithIds.put(R.id.lawn_details_chip_group, 15);
        sViewsWithIds.put(R.id.lawn_details_guideline1, 16);
        sViewsWithIds.put(R.id.lawn_details_guideline2, 17);
        sViewsWithIds.put(R.id.lawn_details_chip_scroll, 18);
        sViewsWithIds.put(R.id.lawn_details_map_image, 19);
        sViewsWithIds.put(R.id.lawn_details_hint_text, 20);
        sViewsWithIds.put(R.id.lawn_details_label_text, 21);
        sViewsWithIds.put(R.id.lawn_details_size_text, 22);
        sViewsWithIds.put(R.id.lawn_details_price_text, 23);
        sViewsWithIds.put(R.id.lawn_details_divider1, 24);
        sViewsWithIds.put(R.id.lawn_details_divider2, 25);
    }

    public PridaLorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 26 slots: 0 is the NestedScrollView
        // root, 1 the ConstraintLayout, 2 to 8 the bound views, 9 the slider binding and 10 to 25
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private PridaLorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local LiveData slots the base class tracks, matching the eight
        // registrations in executeBindings.
        super(bindingComponent, root, 8
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[5]
                , (com.google.android.material.chip.Chip) bindings[6]
                , (com.google.android.material.chip.ChipGroup) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.HorizontalScrollView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (SliderFragmentBinding) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[25]
        );
        // Bound views carry layout tags that mapBindings reads to find them; clearing the tags
        // frees them for other use.
        this.chip1.setTag(null);
        this.chip2.setTag(null);
        this.chip3.setTag(null);
        this.nameInput.setTag(null);
        this.group.setTag(null);
        this.scrollContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the slider binding as a child of this binding.
        setContainedBinding(this.includedLayout);
        // Only the after-change callback is given, so each edit calls nameInputChanged, which
        // pushes the text into the view model.
        TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputChanged);
        // Done saves the address with its lawn details; skip saves only the picked place
        this.doneButton.setOnClickListener(v -> { if (viewModel != null) viewModel.saveAddress(false); });
        this.skipButton.setOnClickListener(v -> { if (viewModel != null) viewModel.saveAddress(true); });
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which fills every view from the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits, which is harmless because
            // executeBindings here redoes everything whichever bit is set.
            mDirtyFlags = 0x200L;
        }
        // The included slider keeps its own dirty state, so it is invalidated as well.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the slider counts; the slider is only asked
            // when this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted; null clears the view model, and any other type is refused
        // with false.
        if (variable == null || variable instanceof PridaLorViewModel) {
            setViewModel((PridaLorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PridaLorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 marks a new view model; the rebind that follows re-registers all eight
            // LiveData slots against it.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included slider binding observes with the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in slot n sets bit 1 << n; for example, a gateAccessCode change in slot 3
            // sets 0x8. Returning true asks for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the values are read, so a change that arrives during this
            // pass sets a bit again and brings another rebind.
            mDirtyFlags = 0;
        }
        final PridaLorViewModel vm = viewModel;
        String address = null;
        String cityStateZip = null;
        boolean hasFence = false;
        String gateCode = null;
        boolean small = false;
        boolean medium = false;
        boolean large = false;
        LawnSizeState slider = null;
        // Each LiveData is registered again in its slot, so the binding observes the current view
        // model's objects and not those of a previous one.
        if (vm != null) {
            updateLiveDataRegistration(0, vm.getAddressLabel());
            updateLiveDataRegistration(1, vm.getCityStateZipLabel());
            updateLiveDataRegistration(2, vm.getHasFence());
            updateLiveDataRegistration(3, vm.getGateAccessCode());
            updateLiveDataRegistration(4, vm.getFenceTypeOne());
            updateLiveDataRegistration(5, vm.getFenceTypeTwo());
            updateLiveDataRegistration(6, vm.getFenceTypeThree());
            updateLiveDataRegistration(7, vm.getLawnSizeSlider());
            address = vm.getAddressLabel().getValue();
            cityStateZip = vm.getCityStateZipLabel().getValue();
            // safeUnbox turns a null Boolean into false, so an unset hasFence counts as no fence.
            hasFence = safeUnbox(vm.getHasFence().getValue());
            gateCode = vm.getGateAccessCode().getValue();
            small = safeUnbox(vm.getFenceTypeOne().getValue());
            medium = safeUnbox(vm.getFenceTypeTwo().getValue());
            large = safeUnbox(vm.getFenceTypeThree().getValue());
            slider = vm.getLawnSizeSlider().getValue();
        } else {
            // With no view model, all eight slots are unregistered and the views get the defaults
            // set above: null texts, unchecked chips and false visibility.
            for (int i = 0; i < 8; i++) {
                updateLiveDataRegistration(i, null);
            }
        }
        TextViewBindingAdapter.setText(titleText, address);
        TextViewBindingAdapter.setText(subtitleText, cityStateZip);
        // The fence-size chips are offered only while the address has a fence
        ViewBindingAdaptersKt.bindVisibility(group, hasFence);
        TextViewBindingAdapter.setText(nameInput, gateCode);
        CompoundButtonBindingAdapter.setChecked(chip1, small);
        CompoundButtonBindingAdapter.setChecked(chip2, medium);
        CompoundButtonBindingAdapter.setChecked(chip3, large);
        // The slider binding receives the LawnSizeState directly, and executeBindingsOn runs its
        // pending bindings within this pass.
        includedLayout.setViewModel(slider);
        executeBindingsOn(includedLayout);
    }
}
