/*
 * Data binding for a layout whose only bound view is the shared next button: the constructor
 * collects the tagged views, keeps the button, and marks everything dirty so that one empty
 * binding pass runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the manage-recurring container layout. The container reads its shared button
 * (btnNext, the view tagged binding_1); the layout declares no variables, so executeBindings has
 * nothing to write.
 */
public class FragmentManageRecurringJobBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Nonzero means a binding pass is pending; invalidateAll sets bit 0x1 and executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  public FragmentManageRecurringJobBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the layout's two tagged views into an array indexed by tag number, and
    // the button sits at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentManageRecurringJobBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnNext = (com.google.android.material.button.MaterialButton) bindings[1];
    // Only mapBindings needs the binding tag, so it is cleared once the button is held.
    this.btnNext.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
