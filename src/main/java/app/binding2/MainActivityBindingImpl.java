/*
 * Concrete binding for the main screen layout. The constructor fills a 7-slot array through
 * mapBindings, hands slots 1 to 6 to the parent's view fields and keeps slot 0 as the root. It has
 * no variables or observed fields, so the dirty mask only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.generated.ResourceIds;

public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slot 0 is the root, so mapBindings is asked
    // for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.appBar, 1);
    sViewsWithIds.put(ResourceIds.toolbar, 2);
    sViewsWithIds.put(ResourceIds.navHostContainer, 3);
    sViewsWithIds.put(ResourceIds.contentFrame, 4);
    sViewsWithIds.put(ResourceIds.bottomNavigation, 5);
    sViewsWithIds.put(ResourceIds.dashboardBannerContainer, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  @Override
  protected void executeBindings() {
    // Nothing is bound to the views, so the pass only zeroes the mask under the lock that
    // hasPendingBindings also takes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit in use; any non-zero value makes hasPendingBindings report a pending
      // pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No registrations are ever made, so no field change ever needs a rebind.
    return false;
  }

  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x1. executeBindings
   * zeroes it, and that is all hasPendingBindings checks.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing is observed. The view from slot 5, bottomNavigation,
    // goes to the bottomNavigationView field.
    super(bindingComponent, root, 0
      , (AppBarLayout) bindings[1]
      , (BottomNavigationView) bindings[5]
      , (FrameLayout) bindings[4]
      , (FragmentContainerView) bindings[3]
      , (MaterialToolbar) bindings[2]
      , (FrameLayout) bindings[6]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
