/*
 * Adds Hilt wiring to an OrderSummaryFragment and holds the fragment component itself.
 * componentManager lazily creates one FragmentComponentManager and generatedComponent reads
 * through it. The first attach caches a context wrapper for getContext and injects members through
 * FragmentCEntryPoint as a PlaceOrderFragment. ViewModel lookups use a factory from
 * DefaultViewModelFactories, which is handed the superclass's default factory.
 */
package app.melrorix.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.payments.summary.OrderSummaryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBaseL1 extends OrderSummaryFragment implements GeneratedComponentManagerHolder {
  private boolean contextFixDisabled;

  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // This is double-checked locking on a volatile field. The lock is taken only while the manager
    // is null, and the inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    // This runs under the lock in componentManager. It runs again later only if it returned null,
    // since the field is never cleared otherwise.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members once.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload skips this call, and a
      // failed injection is not retried.
      injected = true;
      ((FragmentCEntryPoint) generatedComponent()).injectFragmentC(UnsafeCasts.<PlaceOrderFragment>unsafeCast(this));
    }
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
    injectOnce();
  }
}
