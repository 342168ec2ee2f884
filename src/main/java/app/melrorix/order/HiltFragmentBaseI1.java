/*
 * Adds Hilt wiring to an AddressPickerFragment. The first attach caches one context wrapper tied
 * to this fragment in contextWrapper4, which getContext then returns, and injects members once
 * through FragmentBEntryPoint as an AddressFragment2. The cast in inject needs this object to
 * implement GeneratedComponentManagerHolder, which this class does not declare itself.
 */
package app.melrorix.order;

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

public abstract class HiltFragmentBaseI1 extends AddressPickerFragment {
  private ContextWrapper contextWrapper4;

  private boolean contextFixDisabled;

  private boolean injected4 = false;

  private void ensureContextWrapper() {
    if (contextWrapper4 == null) {
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected4) {
      // The flag is set before injecting, so the second onAttach overload skips this call, and a
      // failed injection is not retried.
      injected4 = true;
      ((FragmentBEntryPoint) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectFragmentB(UnsafeCasts.<AddressFragment2>unsafeCast(this));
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
    return contextWrapper4;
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
    ContextWrapper wrapper4 = contextWrapper4;
    // This passes on the first attach or on a reattach to the same activity. A different activity
    // throws IllegalStateException, because contextWrapper4 is never replaced.
    Preconditions.checkState(wrapper4 == null || FragmentComponentManager.findActivity(wrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
