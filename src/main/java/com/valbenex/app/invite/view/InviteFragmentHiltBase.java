/*
 * Injects an InviteFragment subclass when it attaches, and wraps the host context with this
 * fragment. Either onAttach overload first builds the wrapper once, then calls inject(), which a
 * flag limits to the first call. inject() casts the fragment component, from a manager created
 * lazily under a lock, to InviteFragmentEntryPoint. getContext() and onGetLayoutInflater hand out
 * wrapped contexts rather than the host's.
 */
package com.valbenex.app.invite.view;

import android.app.Activity;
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

public abstract class InviteFragmentHiltBase extends AlertDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by initContextWrapper() and kept afterwards. onAttach(Activity) checks that it still
   * wraps the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. It is false until then, so getContext()
   * returns null before the first attach.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return the component manager of this fragment, created on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<InviteFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the generated component that injects this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the wrapped context, or null when the fragment has no context and the context fix is
   * not disabled.
   */
  @Override
  public android.content.Context getContext() {
    // Suppose the fix is disabled and the fragment is detached after an earlier attach. This test
    // then falls through, and the wrapper kept from that attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContextWrapper();
    // A single attach can run both overloads, because the base onAttach(Context) can call
    // onAttach(Activity). The injected flag makes the second call a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper tied to this fragment. Views inflated with it then see
    // the fragment's wrapped context instead of the bare host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was first attached to another activity, because the kept wrapper and
    // injected fields belong to that first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
