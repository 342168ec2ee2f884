/*
 * Gives the PlanListFragment dialog fragment Hilt field injection and a context that can reach the
 * fragment's Hilt component. On attach, ensureContextWrapper wraps the host context once.
 * injectIfNeeded then casts the lazily built fragment component to PlanListFragmentEntryPoint and
 * fills the subclass's fields, at most once per instance. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and getDefaultViewModelProviderFactory uses Hilt's fragment factory.
 * contextWrapper is never replaced once set, so the Activity overload of onAttach rejects a second
 * attach from a different activity.
 */
package com.valbenex.app.landscaping.mowz.view;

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
 * Hilt base class of {@link PlanListFragment}: extends {@link AlertDialogFragment} and injects
 * the fragment's fields when it is attached.
 */
public abstract class PlanListFragmentBase extends AlertDialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Set once under componentManagerLock; volatile so the unlocked first check in componentManager
   * sees a fully built manager published by another thread.
   */
  private volatile FragmentComponentManager componentManagerHolder;
  private final Object componentManagerLock = new Object();

  /**
   * Read from the same base context as contextWrapper; when true, getContext keeps returning the
   * cached wrapper after super.getContext() turns null.
   */
  private boolean fragmentGetContextFixDisabled;

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Creates the wrapper only on the first call, so it stays bound to the first host context and
   * later attaches reuse it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two racing threads from each creating a manager.
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Hilt Internals for internal use only.
   */
  protected void injectIfNeeded() {
    // The flag is set before the injection call, so both onAttach overloads, which each call this,
    // inject only once, and a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((PlanListFragmentEntryPoint) generatedComponent()).injectPlanListFragment((PlanListFragment) UnsafeCasts.<PlanListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so this returns null unless the fix flag is
    // disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super runs first so super.getContext() is set before ensureContextWrapper reads it.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone keeps the inflater's settings but swaps in a wrapped context, so inflated views
    // can reach the fragment component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure that the ContextWrapper is not modified after it has been retrieved for the
    // first time.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();

    injectIfNeeded();
  }
}
