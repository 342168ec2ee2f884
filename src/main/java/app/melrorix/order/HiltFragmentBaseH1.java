/*
 * Adds Hilt wiring to a FunnelOptionsFragment. The first attach builds one context wrapper tied to
 * this fragment, which getContext later returns in place of the host context, and then injects
 * members through FragmentAEntryPoint. The cast in inject needs this object to implement
 * GeneratedComponentManagerHolder, which this class does not declare itself.
 */
package app.melrorix.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.funnel3.FunnelOptionsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBaseH1 extends FunnelOptionsFragment {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload skips this call, and a
      // failed injection is not retried.
      injected = true;
      ((FragmentAEntryPoint) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectFragmentA(UnsafeCasts.<AddonFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false, so this returns null. After detach it also returns
    // null, unless the flag was read as true at wrapper creation.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // This passes on the first attach or on a reattach to the same activity. A different activity
    // throws IllegalStateException, because the cached wrapper is never replaced.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
