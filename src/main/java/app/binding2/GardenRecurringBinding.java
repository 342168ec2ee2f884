/*
 * Connects an edit screen's layout to an EditGardenRecurringViewModel. Text and visibility are
 * written from ten LiveData values and the add-on list, and typed input flows back into the notes
 * LiveData. The constructor maps the 29 views by index, passes them to the superclass, installs
 * the text watcher and schedules the first bind. Any observed value change, or a new view model,
 * sets mDirtyFlags and leads to executeBindings. executeBindings clears the flags, re-registers
 * each LiveData in its numbered slot (0 to 10) and copies the current values into the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.BindingAdapters;

import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_garden_recurring_fragment layout (edit recurring job screen,
 * EditGardenRecurringFragment); it holds the 28 views and the view model, and writes the service's
 * facts that the view model holds (the layout's binding expressions are not in the tree): its name,
 * next service, address and frequency, price per visit, price error and note, the add-ons, the
 * notes (typed notes go back to the view model), and shows the resume button, the leaf clean-up button and the
 * progress while the view model asks for them. Each live value has its slot, in the order read.
 */
public class GardenRecurringBinding extends EditRecurringBinding {

    /**
     * No included layouts, so mapBindings only resolves views within this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array. Index 0 is reserved for the
     * root, so the ids take indices 1 to 28.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, taken from bindings index 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings reports true until the first bind clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The indices here must match the casts in the private constructor: index 4, for example,
        // must be a MaterialButton or that cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.garden_recurring_title, 1);
        sViewsWithIds.put(R.id.garden_recurring_back_icon, 2);
        sViewsWithIds.put(R.id.garden_recurring_close_icon, 3);
        sViewsWithIds.put(R.id.garden_recurring_save_button, 4);
        sViewsWithIds.put(R.id.garden_recurring_cancel_button, 5);
        sViewsWithIds.put(R.id.garden_recurring_name_input, 6);
        sViewsWithIds.put(R.id.garden_recurring_divider_1, 7);
        sViewsWithIds.put(R.id.garden_recurring_divider_2, 8);
        sViewsWithIds.put(R.id.garden_recurring_divider_3, 9);
        sViewsWithIds.put(R.id.garden_recurring_guideline_start, 10);
        sViewsWithIds.put(R.id.garden_recurring_guideline_center, 11);
        sViewsWithIds.put(R.id.garden_recurring_guideline_end, 12);
        sViewsWithIds.put(R.id.garden_recurring_content_layout, 13);
        sViewsWithIds.put(R.id.garden_recurring_image, 14);
        sViewsWithIds.put(R.id.garden_recurring_progress, 15);
        sViewsWithIds.put(R.id.garden_recurring_list, 16);
        sViewsWithIds.put(R.id.garden_recurring_scroll_view, 17);
        sViewsWithIds.put(R.id.garden_recurring_date_text, 18);
        sViewsWithIds.put(R.id.garden_recurring_time_text, 19);
        sViewsWithIds.put(R.id.garden_recurring_frequency_text, 20);
        sViewsWithIds.put(R.id.garden_recurring_start_date_text, 21);
        sViewsWithIds.put(R.id.garden_recurring_end_date_text, 22);
        sViewsWithIds.put(R.id.garden_recurring_repeat_text, 23);
        sViewsWithIds.put(R.id.garden_recurring_summary_text, 24);
        sViewsWithIds.put(R.id.garden_recurring_note_text, 25);
        sViewsWithIds.put(R.id.garden_recurring_hint_text, 26);
        sViewsWithIds.put(R.id.garden_recurring_error_text, 27);
        sViewsWithIds.put(R.id.garden_recurring_submit_button, 28);
    }

    public GardenRecurringBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array: the root at index 0 plus the 28 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private GardenRecurringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed slots: LiveData slots 0 to 9 plus the add-on registration
        // in slot 10. A slot number used in executeBindings must stay below this count.
        super(bindingComponent, root, 11
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ProgressBar) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.valbenex.app.jobs.compltedjob.view.CustomNestedScrollView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (com.google.android.material.button.MaterialButton) bindings[28]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag keeps it from being taken for a view with binding data.
        // setRootTag below then tags the root with this binding.
        this.mboundView0.setTag(null);
        // After each text change, the input's text is written to the view model's notes LiveData.
        // Nothing is written while no view model is set.
        TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, () -> {
            if (mViewModel != null) {
                mViewModel.getNotes().setValue(nameInput.getText().toString());
            }
        });
        setRootTag(root);
        // Schedules the first bind, which does nothing until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the flags are non-zero matters: executeBindings always rebinds every
            // view and never tests individual bits.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it right away, so several
        // changes in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that every writer takes, so a change made on another thread
            // is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is ignored, so a view model passed under any id is accepted. A null or any
        // other object returns false and leaves the current view model unchanged.
        if (variable instanceof EditGardenRecurringViewModel) {
            setViewModel((EditGardenRecurringViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditGardenRecurringViewModel viewModel) {
        // Any later LiveData changes reach the views through onFieldChange.
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every slot's change sets the same flag and returns true, which tells the base class
            // to schedule a rebind.
            mDirtyFlags = 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a change that arrives during
            // this pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        EditGardenRecurringViewModel viewModel = mViewModel;
        // Without a view model the views keep whatever they last showed, and no new LiveData is
        // observed.
        if (viewModel == null) {
            return;
        }
        TextViewBindingAdapter.setText(title, value(0, viewModel.getJobName()));
        TextViewBindingAdapter.setText(dateText, value(1, viewModel.getNextServiceText()));
        TextViewBindingAdapter.setText(summaryText, value(2, viewModel.getAddressAndFrequency()));
        String price = value(3, viewModel.getJobPrice());
        // Example: "25" becomes "$25". A null or empty value clears the text instead of showing
        // "$" alone.
        TextViewBindingAdapter.setText(repeatText, price == null || price.isEmpty() ? null : "$" + price);
        TextViewBindingAdapter.setText(errorText, value(4, viewModel.getOrderTotalError()));
        TextViewBindingAdapter.setText(frequencyText, value(5, viewModel.getFrequencyNoteLiveData()));
        // The watcher above writes this same LiveData. The adapter leaves the input alone when the
        // text is unchanged, so echoing the user's own typing back does not reset the field.
        TextViewBindingAdapter.setText(nameInput, value(6, viewModel.getNotes()));
        // Only Boolean.TRUE shows the button. Both false and a null value hide it with GONE, which
        // also removes its space from the layout.
        submitButton.setVisibility(Boolean.TRUE.equals(value(7, viewModel.getShowReactivate())) ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(Boolean.TRUE.equals(value(8, viewModel.getPlanAddonMissing())) ? View.VISIBLE : View.GONE);
        progress.setVisibility(Boolean.TRUE.equals(value(9, viewModel.getLoadingOrderTotal())) ? View.VISIBLE : View.GONE);
        // Slot 10 registers the add-ons object through updateRegistration, not as LiveData.
        // setItems then hands the same object to the list.
        updateRegistration(10, viewModel.getAddons());
        BindingAdapters.setItems(list, viewModel.getAddons());
    }

    /** The live value in [slot], observed from now on. */
    private <T> T value(int slot, LiveData<T> liveData) {
        // Registering on every read means a replaced LiveData instance in the same slot takes over
        // the old one's observation. getValue can be null before anything is posted.
        updateLiveDataRegistration(slot, liveData);
        return liveData.getValue();
    }
}
