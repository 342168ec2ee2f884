/*
 * Each attach path runs the same two steps: ensureContextWrapper() builds the cached wrapper, then
 * inject() pulls dependencies from the fragment component. The component comes lazily from
 * componentManager(), and the injected flag makes every inject() call after the first do nothing.
 * The wrapper is built only once per instance. A retained fragment re-attached to another activity
 * therefore fails the check in onAttach(Activity).
 */
package com.valbenex.app.landscaping.electricmowz.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dialogs2.AlertDialogFragment;

/**
 * Injects ReferralFragment once on attach. It also supplies a context wrapper so lookups and
 * inflated views reach the fragment's component.
 */
public abstract class ElectricMowzFragmentBase extends AlertDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * The context wrapper returned from {@link #getContext()}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile, so readers that skip the lock still see a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so the second onAttach overload does not inject again, and a
   * failed injection is not retried.
   */
  private boolean injected = false;

  // Whether the FragmentGetContextFix is disabled for the fragment's context.
  private boolean fragmentGetContextFixDisabled;

  /**
   * Runs its body only once and never clears the wrapper. The fix flag is read from the same base
   * context at that point and stays false until then.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Provides access to the generated {@link FragmentComponentManager}. Clients should not override
   * this method.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}. Subclasses can override this to provide
   * custom component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ElectricMowzFragmentEntryPoint) generatedComponent()).injectFragment(
          UnsafeCasts.<ReferralFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fix is enabled, a detached fragment reports no context. When it is disabled, the
    // cached wrapper is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // In androidx, super.onAttach(context) also calls onAttach(Activity) when the host is an
    // activity, so the wrapper and injection may already exist here.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper over the inflater is made on each call, so views inflated from the clone
    // resolve lookups through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Example: on a first attach there is no wrapper yet, so the check passes. A retained fragment
    // later attached to a new activity still holds a wrapper tied to the old activity, so the
    // check fails.
    boolean hasBaseContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        hasBaseContext,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
