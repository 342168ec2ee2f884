/*
 * Binds the schedule screen to its view model by watching the error message, the schedule list and
 * the loading state and pushing them into view visibility, enabled state and list items. Each
 * source change or view model swap sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and recomputes only the views whose bits are
 * set. With a null view model every source reads as null or false, and the views get those
 * defaults.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingAdapters;
import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;
import app.jobs3.ScheduleItemModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvinix.valbenex.ui.order.schedule.ScheduleViewModel;

public class ScheduleBinding extends ScheduleFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no binding expressions to fixed slots 7 to 9 of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 error message, 0x2 schedule list, 0x4 progress visibility, 0x8 loading, 0x10 view
     * model, 0x20 full refresh. Starting at -1 sets every bit, so hasPendingBindings reports true
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.schedule_title_text, 7);
        sViewsWithIds.put(ResourceIds.schedule_subtitle_text, 8);
        sViewsWithIds.put(ResourceIds.schedule_progress_indicator, 9);
    }

    public ScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-slot array whose slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the four cases in onFieldChange; each
        // slot must hold the view type it is cast to, or the cast fails.
        super(bindingComponent, root, 4
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[5]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
                , (LinearProgressIndicator) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[2]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.scheduleList.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit and schedules the first
        // binding pass.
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
        // 6 is the variable id this binding uses for viewModel; any other id is reported as not
        // handled.
        if (6 == variableId) {
            setViewModel((ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x10, so a new view model rereads all
            // four sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x20 alone is enough because
            // every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots used by the registration calls in executeBindings: 0 error
        // message, 1 schedule list, 2 progress visibility, 3 loading.
        switch (localFieldId) {
            case 0:
                return onTextChanged((LiveData<String>) object, fieldId);
            case 1:
                return onListChanged((ObservableArrayList<ScheduleItemModel>) object, fieldId);
            case 2:
                return onProgressVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(LiveData<String> text, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, marks the bit; returning true makes the
            // base class request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(ObservableArrayList<ScheduleItemModel> list, int fieldId) {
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

    private boolean onProgressVisibleChanged(MutableLiveData<Boolean> progressVisible, int fieldId) {
        switch (fieldId) {
            // Fires separately from the loading handler, so when slots 2 and 3 watch the same
            // LiveData, one loading change sets both 0x4 and 0x8.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> loading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so changes that arrive during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingBoolean = false;
        java.lang.String viewModelTextGetValue = null;
        boolean viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull = false;
        boolean viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull_1 = false;
        boolean viewModelProgressVisibleBoolean = false;
        ScheduleViewModel viewModel = mViewModel;
        ObservableArrayList<ScheduleItemModel> viewModelSchedules = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelText = viewModel.getErrorMessage();
                }
                // Passing null, when there is no view model or message, drops the observer held in
                // slot 0.
                updateLiveDataRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.message.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }

                // Example: a null message gives true here and false on the next line, so
                // scheduleList and divider get true while secondaryButton and titleText get false;
                // any non-null message, even an empty one, swaps that.
                viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull = (viewModelTextGetValue) == (null);
                viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull_1 = (viewModelTextGetValue) != (null);
            }
            // For loading true the inverted flag is false, so primaryButton and divider are
            // disabled; a null value unboxes to false and leaves them enabled.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                java.lang.Boolean viewModelLoadingGetValue = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean = !ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.schedules
                    viewModelSchedules = viewModel.getSchedules();
                }
                // Uses updateRegistration, not the LiveData variant, because the list is an
                // ObservableArrayList.
                updateRegistration(1, viewModelSchedules);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    // read viewModel.loading (the progress bar shows while loading)
                    viewModelProgressVisible = viewModel.getLoading();
                }
                // Registers the loading LiveData again in slot 2, so its changes also set the
                // progress bit.
                updateLiveDataRegistration(2, viewModelProgressVisible);

                // read safeUnbox(viewModel.progressVisible.getValue())
                viewModelProgressVisibleBoolean = ViewDataBinding.safeUnbox(
                        viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
            }
        }
        // Writes happen in a second phase, so each view is touched only when its group's bits are
        // set.
        if ((dirtyFlags & 0x38L) != 0) {
            this.primaryButton.setEnabled(viewModelLoadingBoolean);
            this.divider.setEnabled(viewModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.secondaryButton, viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull_1);
            ViewBindingAdaptersKt.bindVisibility(this.scheduleList, viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull);
            ViewBindingAdaptersKt.bindVisibility(this.titleText, viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull_1);
            ViewBindingAdaptersKt.bindVisibility(this.divider, viewModelTextGetValueIsEmptyViewModelTextGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setItems(this.scheduleList, viewModelSchedules);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: loading true gives true here, while the same value disables primaryButton
            // above.
            ViewBindingAdaptersKt.bindVisibility(this.loadingBar, viewModelProgressVisibleBoolean);
        }
    }
}
