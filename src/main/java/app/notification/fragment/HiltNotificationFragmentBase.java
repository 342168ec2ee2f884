/*
 * Adds Hilt injection to an AlertDialogFragment subclass, injecting it as a NotificationFragment.
 * The class keeps its own lazily created FragmentComponentManager and exposes the component
 * through generatedComponent. On the first attach it casts that component to
 * NotificationFragmentEntryPoint to inject the instance. The host context is wrapped once at
 * attach, and getContext, the layout inflater and the Activity-overload precondition all rely on
 * that wrapper. View models get their factory through DefaultViewModelFactories layered over the
 * superclass's default.
 */
package app.notification.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.app.notification.view.NotificationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dialogs2.AlertDialogFragment;

public abstract class HiltNotificationFragmentBase extends AlertDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper3;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectIfNeeded. It is set before the entry point runs, so a re-entrant or repeated
   * attach cannot inject twice.
   */
  private boolean injected3 = false;
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking on every call; the second, under componentLock, keeps
    // two first callers from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager, so the manager is created here if nothing asked for
    // it earlier.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper3;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
      injected3 = true;
      ((NotificationFragmentEntryPoint) generatedComponent()).injectNotificationFragment((NotificationFragment) UnsafeCasts.unsafeCast(this));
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
    // On a re-attach the saved wrapper must resolve to the same activity. A different activity
    // fails the check, since the wrapper and the component manager are never rebuilt.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
