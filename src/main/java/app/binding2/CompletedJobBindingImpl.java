/*
 * Ties the visibility of the animation view to a CompletedJobViewModel's loading LiveData.
 * setViewModel, or a change in that LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads getLoading(),
 * re-registers the observer in slot 0 and passes the unboxed value to bindVisibility. The
 * constructor pulls six views from the inflated tree, gives five to the parent and starts dirty so
 * the first pass binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;

public class CompletedJobBindingImpl extends CompletedJobBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 5 of the bindings array come from these IDs. Slot 0 is the root and slot 1 is the
    // animation view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ResourceIds.topLayout, 2);
    sViewsWithIds.put(ResourceIds.emptyStateContainer, 3);
    sViewsWithIds.put(ResourceIds.emptyText, 4);
    sViewsWithIds.put(ResourceIds.button, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Bit 0x1 marks a loading change, 0x2 a new view model and 0x4 a full invalidation. The 0x7 mask
   * in executeBindings covers all three.
   */
  private long mDirtyFlags = -1L;

  public CompletedJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CompletedJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.animationView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x4, which still passes the 0x7 check.
        mDirtyFlags = 0x4L;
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
    // 5 is the binding id of the view model variable
    if (5 == variableId) {
      setViewModel((com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel) variable);
    }
    else {
      // Returning false tells the caller that this layout has no variable with that ID.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CompletedJobViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the base class request a rebind, and that rebind then sees bit 0x1.
   */
  private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // 0 means every field of the observed object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock means a change that arrives during binding
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel viewModel = mViewModel;
    boolean viewModelLoadingGetValue = false;
    java.lang.Boolean viewModelLoadingValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // This runs even when the model is null, so a null LiveData drops the old observer;
        // otherwise the current LiveData is observed in slot 0.
        updateLiveDataRegistration(0, viewModelLoading);

        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingValue = viewModelLoading.getValue();
        }

        // read safeUnbox(viewModel.loading.getValue())
        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: with no view model, or with a LiveData holding null, safeUnbox gives false and
      // bindVisibility gets false; a value of true passes true.
      ViewBindingAdaptersKt.bindVisibility(this.animationView, viewModelLoadingGetValue);
    }
  }
}
