/*
 * Adds Hilt field injection to an AddressPickerFragment subclass. Attaching wraps the host context
 * once through FragmentComponentManager, then injects this instance as a ServiceDetailsFragment
 * through ServiceDetailsEntryPoint, at most once per instance. getContext returns that wrapper,
 * and onGetLayoutInflater clones the inflater into a similar fragment-bound wrapper. The component
 * comes from casting this to GeneratedComponentManagerHolder, so the concrete instance must
 * implement it.
 */
package app.funnel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import address.AddressPickerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ContextAwareFragmentBase extends AddressPickerFragment {
  private ContextWrapper contextWrapper3;
  private boolean injected3 = false;
  /**
   * Captured only when the wrapper is first built, so it stays false until the first attach.
   */
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass reports no context. With the flag false this returns null; with
    // it true, the wrapper from the last attach keeps being returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper3;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected3) {
      // Set before injecting, so a later attach skips injection even if this call throws.
      injected3 = true;
      ((ServiceDetailsEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectServiceDetailsFragment((ServiceDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper3;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
