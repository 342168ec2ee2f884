/*
 * Wraps the address picker's context and layout inflater so that lookups through them reach this
 * fragment's Hilt component, and injects the screen's members on attach. Both attach callbacks
 * call ensureContextWrapper and then inject. The null check on the wrapper and the injected2 flag
 * keep each of these to one run per instance, whichever callback comes first.
 */
package app.firewood;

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

/**
 * Hilt base of the firewood AddressFragment2: the address picker, with this screen's own members
 * injected once, on the first onAttach.
 */
public abstract class AddressFragmentBase extends AddressPickerFragment {
  private ContextWrapper contextWrapper2;

  private boolean getContextFixDisabled;

  @Override
  public Context getContext() {
    // Before the first attach the fix flag is still false, so this returns null. When the fix is
    // disabled, the wrapper made at attach keeps being returned after detach.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper2;
  }

  private void ensureContextWrapper() {
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper bound to this fragment, so views inflated for it see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // The flag is set before the injection, so the second attach callback skips it.
    if (!injected2) {
      injected2 = true;
      ((FirewoodOrderFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .inject((AddressFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected2 = false;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to this same activity, otherwise the check
    // fails with the message below.
    Preconditions.checkState(contextWrapper2 == null
            || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
