/*
 * Wires Hilt into an OrderSummaryFragment whose runtime type must be GutterOrderFragment. A
 * FragmentComponentManager is built lazily, at most once per instance. Its component is cast to
 * ConfigFragmentEntryPoint to fill the fragment's fields on the first attach. The Context seen by
 * callers and by inflated views is a ContextWrapper tied to that component, and ViewModels get
 * Hilt's wrapped default factory.
 */
package app.funnel.ui2;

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

public abstract class HiltFragmentBase extends OrderSummaryFragment implements GeneratedComponentManagerHolder {
  private boolean contextFixDisabled;

  private ContextWrapper contextWrapper;

  /**
   * Volatile so that a manager assigned inside the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true after the first injection, so later attaches reuse the members already written.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConfigFragmentEntryPoint) generatedComponent())
          .injectFragment((GutterOrderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read together with the wrapper, so contextFixDisabled is true only once contextWrapper
      // exists, and the null-context path never wraps a null base.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null;
    // with it disabled, the wrapper built at attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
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
    super.onAttach(context);
    createContextWrapperIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater anew, so views inflated for this fragment resolve the same
    // component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the second null test under the lock keeps racing threads from creating two
    // managers.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a {@link dagger.hilt.android.internal.managers.FragmentComponentManager} for this
   * instance. It can be overridden in cases where a custom {@code FragmentComponentManager} should
   * be used.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the cached wrapper's Activity differs from the new one, since the wrapper from
    // the first attach is kept for the fragment's lifetime.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }
}
