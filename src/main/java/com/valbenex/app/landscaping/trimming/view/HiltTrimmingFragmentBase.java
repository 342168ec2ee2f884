/*
 * Gives a trimming bottom sheet Hilt injection and a Hilt-aware context. On attach it wraps the
 * host context with FragmentComponentManager, then injects through the fragment component cast to
 * TrimmingFragmentEntryPoint. getContext and the layout inflater both hand out such wrappers, so
 * views and lookups see this fragment's component. The component manager is built once under a
 * lock, and the injected flag stops a second attach callback from injecting twice.
 */
package com.valbenex.app.landscaping.trimming.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTrimmingFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltTrimmingFragmentBase() {
    super();
  }

  /**
   * The wrapper is built only on the first call, and the get-context flag is read at the same
   * moment, so both stay fixed afterwards and later attaches reuse them.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TrimmingFragmentEntryPoint) generatedComponent()).injectTrimmingBottomSheet(UnsafeCasts.<TrimmingBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null, so null is normally returned; with the fix
    // disabled, the wrapper cached from the earlier attach is returned instead.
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
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper around itself, so views inflated for this fragment get
    // a context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A cached wrapper must come from this same activity, so reattaching to a different one fails
    // here; the first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
