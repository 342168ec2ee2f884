/*
 * Drives a list screen from an AbstractOrderViewModel: the error text and next button, the
 * progress bar, recycler visibility and items, and whether the back button is enabled.
 * setViewModel and the four onChange handlers only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings snapshots and clears those bits, reads the model's LiveData
 * and list, re-registers them as local fields 0 to 3, and updates only views whose mask overlaps
 * the snapshot; getLoading is observed twice, as fields 3 and 1, and the back button depends on
 * both reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.databinding.BindingAdapters;
import app.bindingadapters.ViewBindingAdaptersKt;
import app.order.ui.AbstractOrderViewModel;
import app.generated.ResourceIds;

/**
 * Dirty bits: 1 getErrorMessage (field 0), 2 loading (field 1), 4 items (field 2), 8
 * getLoading (field 3), 16 new model, 32 invalidateAll. Bits 64 to 512 are set only
 * within executeBindings to record branches.
 */
@SuppressWarnings("unchecked")
public class ListDetailBinding extends ListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.list_progress_indicator, 6);
        sViewsWithIds.put(ResourceIds.list_container, 7);
    }

    public ListDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the bindings array size; slots 6 and 7 are located through sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, sViewsWithIds));
    }

    /**
     * Although declared after the public constructor, this initializer runs before the private
     * constructor's body, so invalidateAll then overwrites it with 32.
     */
    private long mDirtyFlags = -1L;

    private ListDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 4 reserves observable slots 0 to 3, the ones used by onFieldChange and
        // the registration calls in executeBindings.
        super(component, view, 4, (MaterialButton) bindings[5], (MaterialButton) bindings[4],
                (FrameLayout) bindings[7], (ProgressBar) bindings[2],
                (RecyclerView) bindings[1], (LinearProgressIndicator) bindings[6],
                (TextView) bindings[3]);

        backButton.setTag(null);
        nextButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        progressBar.setTag(null);
        recyclerView.setTag(null);
        emptyText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean z = true;
        if (6 == variable) {
            setViewModel((AbstractOrderViewModel) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(@Nullable AbstractOrderViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 16 falls in every view mask (49, 52, 56, 57 and 58), so a new model refreshes
            // all bindings on the next pass.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Handles local field 0, which executeBindings registers as the getErrorMessage LiveData; only
     * fieldId 0 counts, any other returns false and leaves the flags alone.
     */
    private boolean onChangeTitle(LiveData<String> changedObject, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles local field 2, the items list; bit 4 lies only in mask 52, so only setItems reruns.
     */
    private boolean onChangeItems(ObservableArrayList observableArrayList, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Handles local field 1, the getLoading LiveData registered only in the bit-512 branch; bit 2
     * lies only in mask 58, so only the back button is recomputed.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> changedObject, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles local field 3, the getLoading LiveData registered in the 58 and 128 branches; bit 8
     * lies in masks 56, 57 and 58, refreshing the progress bar, recycler visibility and back
     * button.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> changedObject, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot each observable was registered under in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeItems((ObservableArrayList) object, fieldId);
            case 3:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final AbstractOrderViewModel vm = model;
        String title;
        boolean hasTitle;
        boolean titleMissing;
        ObservableArrayList items;
        LiveData enabledLiveData;
        Boolean enabledValue;
        boolean safeUnboxed;
        boolean inverted;

        // 63 is every externally set bit; with none dirty all locals take defaults and no view is
        // written.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 57) != 0) {
                // title comes from getErrorMessage. It is registered as field 0, so its
                // changes set bit 1.
                LiveData<String> titleLive = vm != null ? vm.getErrorMessage() : null;
                updateLiveDataRegistration(0, titleLive);
                title = titleLive != null ? titleLive.getValue() : null;
                // True only when the title is non-null and one of bits 1, 16 or 32 is set.
                hasTitle = (dirtyFlags & 49) != 0 && title != null;
                titleMissing = title == null;
                // Records which branch the recycler visibility binding depends on.
                if ((dirtyFlags & 57) != 0) {
                    if (titleMissing) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            } else {
                title = null;
                hasTitle = false;
                titleMissing = false;
            }
            // Mask 52 is bits 4, 16 and 32; updateRegistration moves field 2's listener to the
            // current list, or drops it when the list is null.
            if ((dirtyFlags & 52) != 0) {
                items = vm != null ? vm.getItems() : null;
                updateRegistration(2, items);
            } else {
                items = null;
            }
            if ((dirtyFlags & 58) != 0) {
                enabledLiveData = vm != null ? vm.getLoading() : null;
                updateLiveDataRegistration(3, enabledLiveData);
                enabledValue = enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null;
                // safeUnbox turns a null value into false, so with no model or no value inverted
                // becomes true.
                safeUnboxed = ViewDataBinding.safeUnbox(enabledValue);
                inverted = !safeUnboxed;
                // Records whether the loading state must be read for the back button.
                if ((dirtyFlags & 58) != 0) {
                    if (inverted) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            } else {
                enabledLiveData = null;
                enabledValue = null;
                safeUnboxed = false;
                inverted = false;
            }
        } else {
            title = null;
            hasTitle = false;
            items = null;
            enabledLiveData = null;
            enabledValue = null;
            titleMissing = false;
            safeUnboxed = false;
            inverted = false;
        }
        // Bit 128 means title is null, so recycler visibility needs the getLoading
        // value even when bit 8 is clean. Example: dirtyFlags 1 with a null title skips the 58
        // branch and sets 128, and this block reads the value. Because 1 & 58 is 0, bits 256 and
        // 512 stay unset and the back button is untouched.
        if ((dirtyFlags & 128) != 0) {
            if (vm != null) {
                enabledLiveData = vm.getLoading();
            }
            updateLiveDataRegistration(3, enabledLiveData);
            safeUnboxed = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : enabledValue);
            inverted = !safeUnboxed;
            if ((dirtyFlags & 58) != 0) {
                if (inverted) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }

        // Passes true only when the title is null and the getLoading value is false or null.
        // Example: a null title and getLoading false give titleMissing true and inverted true, so
        // true is passed; a non-null title always passes false.
        boolean recyclerVisibility = (dirtyFlags & 57) != 0 && titleMissing ? inverted : false;
        boolean shouldEnableBack;

        // loading is read and registered only when the getLoading value is false or
        // null (bit 512).
        if ((dirtyFlags & 512) != 0) {
            LiveData loading = vm != null ? vm.getLoading() : null;
            updateLiveDataRegistration(1, loading);
            shouldEnableBack = !ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        } else {
            shouldEnableBack = false;
        }

        // The back button ends up enabled only when both getLoading reads are false or null.
        // Example after invalidateAll with a null model: bits 32, 128 and 512 are set, both reads
        // unbox to false, and the button is enabled; if getLoading holds true, bit 256 is set
        // instead and the button is disabled.
        if ((dirtyFlags & 58) == 0 || !inverted) {
            shouldEnableBack = false;
        }
        if ((dirtyFlags & 58) != 0) {
            backButton.setEnabled(shouldEnableBack);
        }

        // Mask 49 (bits 1, 16 and 32): the next button and empty text both receive hasTitle, and
        // the empty text shows the title, or null when there is none.
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdaptersKt.bindVisibility(nextButton, hasTitle);
            ViewBindingAdaptersKt.bindVisibility(emptyText, hasTitle);
            TextViewBindingAdapter.setText(emptyText, title);
        }

        if ((dirtyFlags & 56) != 0) {
            // progressBar visibility takes the getLoading value directly, not
            // inverted.
            ViewBindingAdaptersKt.bindVisibility(progressBar, safeUnboxed);
        }

        if ((dirtyFlags & 57) != 0) {
            ViewBindingAdaptersKt.bindVisibility(recyclerView, recyclerVisibility);
        }

        if ((dirtyFlags & 52) != 0) {
            BindingAdapters.setItems(recyclerView, items);
        }
    }
}
