/*
 * Adds component wiring to an order-summary fragment: a lazily built component manager, a context
 * wrapper bound to it, a view-model factory that wraps the superclass default, and one-time
 * injection as a PlaceOrderFragment through ActionFragmentComponent. Attach builds the wrapper
 * before injecting, and getContext and onGetLayoutInflater expose that wrapper instead of the raw
 * host context. The cast in inject works only when the concrete object is a PlaceOrderFragment.
 */
package app.funnel.ui;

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

public abstract class ComponentViewModelFragmentBase extends OrderSummaryFragment implements GeneratedComponentManagerHolder {
  /**
   * volatile pairs with the lock in componentManager so that a manager set on one thread is seen
   * fully built on another.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object lock = new Object();
  private ContextWrapper contextWrapper;

  private boolean getContextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With the fix flag false, a detached fragment reports null like a plain fragment; with it
    // true, the wrapper from the first attach keeps being returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that the returned factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActionFragmentComponent) generatedComponent())
        .inject(((PlaceOrderFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, and on a re-attach only if the
    // wrapper still resolves to the same activity.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
