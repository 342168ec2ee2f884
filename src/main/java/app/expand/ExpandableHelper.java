/*
 * Keeps a view's expanded flag and an expanded-component id hint, and saves both to a Bundle and
 * restores them from one. When the restored state is expanded, it tells a parent CoordinatorLayout
 * that views depending on this one have changed.
 */
package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {

  @NonNull private final View expandableView;

  private boolean expanded = false;
  @IdRes private int expandedComponentIdHint = 0;

  /**
   * Throws ClassCastException unless the Expandable is a View.
   */
  public ExpandableHelper(Expandable expandable) {
    expandableView = (View) expandable;
  }

  private void notifyDependentViews() {
    ViewParent parent = expandableView.getParent();
    // Outside a CoordinatorLayout there are no dependent views to notify.
    if (!(parent instanceof CoordinatorLayout)) {
      return;
    }
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
    coordinatorLayout.dispatchDependentViewsChanged(expandableView);
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void onRestoreInstanceState(@NonNull Bundle savedState) {
    // Missing keys fall back to collapsed and hint 0.
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      notifyDependentViews();
    }
  }

  @NonNull
  public Bundle onSaveInstanceState() {
    Bundle state = new Bundle();
    state.putBoolean("expanded", expanded);
    // Key names must match those read in onRestoreInstanceState.
    state.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return state;
  }

  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

}
