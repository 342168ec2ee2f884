/*
 * Binds a job-details view model to a scrolling screen of buttons, labels, dividers, two recycler
 * lists and an animation view. Ten LiveData values and two observable lists from the view model
 * each own one bit of mDirtyFlags. A change callback sets that bit, and executeBindings then takes
 * the flags under the lock, re-reads only the values whose bits are set, and pushes them into
 * views through the visibility, text and list-item adapters. Setting a new view model or
 * invalidating everything sets a higher bit that every mask also includes, so all twelve sources
 * are re-read and re-registered together.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.databinding.BindingAdapters;
import app.generated.ResourceIds;
import app.home.items.ImageItem;
import app.home.items.ServiceDetailsItem;

import com.lorvinix.valbenex.ui.jobs.details.JobDetailsViewModel;

/**
 * Extends JobDetailsBinding, which receives the twenty typed views picked out of the bindings
 * array; only the root scroll view is kept in this class, as mboundView0.
 */
public class JobDetailsFragmentBinding extends JobDetailsBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the two guidelines, which take no binding expressions, are located by resource id; they
     * land in slots 19 and 20 of the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.guidelineOne, 19);
        sViewsWithIds.put(ResourceIds.guidelineTwo, 20);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll soon replaces that with
     * 0x2000; every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public JobDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, where slot 0 is the root scroll
        // view and 19 and 20 are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private JobDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching registration ids 0 to 11 in
        // executeBindings.
        super(bindingComponent, root, 12
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Each bound view's tag is cleared once the view has been captured from the array.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.animationView.setTag(null);
        this.recyclerOne.setTag(null);
        this.recyclerTwo.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);

        // Links the root view to this binding, so the binding can later be fetched back from that
        // view.
        setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set, which satisfies every mask
        // below, so each view gets its initial value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits 0-11 mark the observed view model values, 0x1000 the view model itself, 0x2000 a full rebind
        JobDetailsViewModel viewModel = mViewModel;
        // These defaults are what reach the views when the view model or a LiveData is null: null
        // text, false visibility and a null item list.
        String viewModelTitleValue = null;
        ObservableArrayList<ServiceDetailsItem> viewModelServiceDetailsItems = null;
        boolean viewModelServiceDetailsItemsNotEmpty = false;
        ObservableArrayList<ImageItem> viewModelImageItems = null;
        String viewModelSubtitleValue = null;
        boolean viewModelSubtitleValueNotNull = false;
        String viewModelCaptionValue = null;
        String viewModelLabelValue = null;
        boolean viewModelLabelValueNotNull = false;
        boolean viewModelButtonVisibleValue = false;
        String viewModelHintValue = null;
        boolean viewModelHintValueNotEmpty = false;
        String viewModelDescriptionValue = null;
        boolean viewModelDescriptionValueNotNull = false;
        String viewModelSummaryValue = null;
        boolean viewModelSummaryValueNotNull = false;
        boolean viewModelAnimationVisibleValue = false;
        String viewModelHeadingValue = null;
        boolean viewModelHeadingValueNotNull = false;

        // 0x3fff covers all fourteen bits, so this phase is skipped only when nothing at all is
        // pending.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is one value bit plus 0x1000 and 0x2000; 0x3001 is bit 0 (0x1) plus both,
            // so a new view model or a full rebind also refreshes this value.
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getSecondaryButtonText();
                }
                // Registration runs on every pass so that slot 0 follows whichever LiveData the
                // current view model returns; passing null drops the observer held for that slot.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    viewModelServiceDetailsItems = viewModel.getServiceItems();
                }
                // Registers the list itself, so changes to it come back through onFieldChange with
                // local field id 1.
                updateRegistration(1, viewModelServiceDetailsItems);
                // True only when the list exists and has at least one item; for a null or empty
                // list, dividerThree is hidden.
                viewModelServiceDetailsItemsNotEmpty = viewModelServiceDetailsItems != null
                        && viewModelServiceDetailsItems.size() != 0;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    viewModelImageItems = viewModel.getPropertyImages();
                }
                updateRegistration(2, viewModelImageItems);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getDetailsErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
                // Only null counts as absent here, so an empty string still shows buttonThree and
                // labelFour.
                viewModelSubtitleValueNotNull = viewModelSubtitleValue != null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> viewModelCaption = null;
                if (viewModel != null) {
                    viewModelCaption = viewModel.getScheduledDateText();
                }
                updateLiveDataRegistration(4, viewModelCaption);
                if (viewModelCaption != null) {
                    viewModelCaptionValue = viewModelCaption.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getStatusMessage();
                }
                updateLiveDataRegistration(5, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelValue = viewModelLabel.getValue();
                }
                viewModelLabelValueNotNull = viewModelLabelValue != null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Boolean> viewModelButtonVisible = null;
                if (viewModel != null) {
                    viewModelButtonVisible = viewModel.getButtonVisible();
                }
                updateLiveDataRegistration(6, viewModelButtonVisible);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or one with no
                // value yet hides buttonTwo.
                viewModelButtonVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelButtonVisible != null ? viewModelButtonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.getNotes();
                }
                updateLiveDataRegistration(7, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.getValue();
                }
                // Null gives true and an empty string gives false: null shows labelFive and
                // labelSix, "" hides them, and "abc" shows them.
                viewModelHintValueNotEmpty = !(viewModelHintValue != null ? viewModelHintValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getPrimaryButtonText();
                }
                updateLiveDataRegistration(8, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
                viewModelDescriptionValueNotNull = viewModelDescriptionValue != null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> viewModelSummary = null;
                if (viewModel != null) {
                    viewModelSummary = viewModel.getSummaryText();
                }
                updateLiveDataRegistration(9, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryValue = viewModelSummary.getValue();
                }
                viewModelSummaryValueNotNull = viewModelSummaryValue != null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Boolean> viewModelAnimationVisible = null;
                if (viewModel != null) {
                    viewModelAnimationVisible = viewModel.getDetailsLoading();
                }
                updateLiveDataRegistration(10, viewModelAnimationVisible);
                viewModelAnimationVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelAnimationVisible != null ? viewModelAnimationVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> viewModelHeading = null;
                if (viewModel != null) {
                    viewModelHeading = viewModel.getEta();
                }
                updateLiveDataRegistration(11, viewModelHeading);
                if (viewModelHeading != null) {
                    viewModelHeadingValue = viewModelHeading.getValue();
                }
                viewModelHeadingValueNotNull = viewModelHeadingValue != null;
            }
        }

        // The second phase writes to views using the same masks as the reads, so each view is
        // touched only when the value it shows was refreshed above.
        if ((dirtyFlags & 0x3100L) != 0) {
            // buttonOne's visibility follows the value from getPrimaryButtonText, while its text
            // comes from bit 0 (getSecondaryButtonText) further down.
            ViewBindingAdaptersKt.bindVisibility(this.buttonOne, viewModelDescriptionValueNotNull);
            ViewBindingAdaptersKt.bindVisibility(this.labelOne, viewModelDescriptionValueNotNull);
            TextViewBindingAdapter.setText(this.labelOne, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.buttonOne, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.buttonTwo, viewModelButtonVisibleValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // buttonThree and labelFour are shown together whenever the getDetailsErrorMessage
            // value is non-null.
            ViewBindingAdaptersKt.bindVisibility(this.buttonThree, viewModelSubtitleValueNotNull);
            ViewBindingAdaptersKt.bindVisibility(this.labelFour, viewModelSubtitleValueNotNull);
            TextViewBindingAdapter.setText(this.labelFour, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // dividerOne follows whether the status message is non-null, while labelEight gets the
            // message itself, null included.
            ViewBindingAdaptersKt.bindVisibility(this.dividerOne, viewModelLabelValueNotNull);
            TextViewBindingAdapter.setText(this.labelEight, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.dividerTwo, viewModelHeadingValueNotNull);
            TextViewBindingAdapter.setText(this.labelNine, viewModelHeadingValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The divider is hidden and the recycler gets the null or empty list through the same
            // branch, so they always change together.
            ViewBindingAdaptersKt.bindVisibility(this.dividerThree, viewModelServiceDetailsItemsNotEmpty);
            BindingAdapters.setItems(this.recyclerTwo, viewModelServiceDetailsItems);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.animationView, viewModelAnimationVisibleValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Only the items are bound for recyclerOne; its visibility is not bound here.
            BindingAdapters.setItems(this.recyclerOne, viewModelImageItems);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.labelTwo, viewModelSummaryValueNotNull);
            TextViewBindingAdapter.setText(this.labelTwo, viewModelSummaryValue);
            // labelThree gets no text, only the same visibility as labelTwo.
            ViewBindingAdaptersKt.bindVisibility(this.labelThree, viewModelSummaryValueNotNull);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.labelFive, viewModelHintValueNotEmpty);
            TextViewBindingAdapter.setText(this.labelFive, viewModelHintValue);
            // labelSix gets no text, only the same visibility as labelFive.
            ViewBindingAdaptersKt.bindVisibility(this.labelSix, viewModelHintValueNotEmpty);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // labelSeven only gets its text; it has no visibility binding.
            TextViewBindingAdapter.setText(this.labelSeven, viewModelCaptionValue);
        }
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
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                return onChangeViewModelRecyclerTwoItems((ObservableArrayList<ServiceDetailsItem>) object, fieldId);
            case 2 :
                return onChangeViewModelRecyclerOneItems((ObservableArrayList<ImageItem>) object, fieldId);
            case 11 :
                return onChangeViewModelStatusValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 0 :
                return onChangeViewModelTitleValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSummaryValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelTwoValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescriptionValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonTwoViewVisibleValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLabelOneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHintValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAnimationViewViewVisibleValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonOneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it sets only its own bit and returns true only for fieldId 0; any
     * other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelRecyclerTwoItems(ObservableArrayList<ServiceDetailsItem> viewModelRecyclerTwoItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerOneItems(ObservableArrayList<ImageItem> viewModelRecyclerOneItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local field 11, which executeBindings registers from getEta, so it sets 0x800 and
     * the next pass updates dividerTwo and labelNine.
     */
    private boolean onChangeViewModelStatusValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 is the getSecondaryButtonText registration, so bit 0x1 only resets buttonOne's text.
     */
    private boolean onChangeViewModelTitleValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummaryValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is the getDetailsErrorMessage registration; 0x8 refreshes buttonThree and labelFour.
     */
    private boolean onChangeViewModelLabelTwoValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabelTwoValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTwoViewVisibleValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonTwoViewVisibleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the getStatusMessage registration; 0x20 refreshes dividerOne and labelEight.
     */
    private boolean onChangeViewModelLabelOneValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabelOneValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHintValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimationViewViewVisibleValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAnimationViewViewVisibleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local field 4, registered from getScheduledDateText, so 0x10 refreshes only
     * labelSeven's text.
     */
    private boolean onChangeViewModelButtonOneValue(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonOneValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((JobDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JobDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
