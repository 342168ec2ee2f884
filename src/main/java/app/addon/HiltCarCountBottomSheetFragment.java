/*
 * Context wrapping and injection happen once each: the wrapper is built on the first attach or on
 * a getContext call that has a host context, injection is guarded by a flag, and the component
 * manager is created lazily under a per-instance lock. Injection goes through
 * CarCountBottomSheetFragmentInjector, cast from the generated fragment component, and assumes the
 * concrete subclass is ValbenexAddonCarCountBottomSheetFragment.
 */
package app.addon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.order.addon.ValbenexAddonCarCountBottomSheetFragment;
import com.valbenex.common.base.BaseFragment;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that wires ValbenexAddonCarCountBottomSheetFragment into Hilt. It wraps the context, injects
 * members on attach and supplies Hilt's view model factory.
 */
public abstract class HiltCarCountBottomSheetFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment<V, VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Assigned only with contextWrapper, so true means a wrapper exists.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * volatile so the double-checked read in componentManager sees a complete object.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both attach overloads run.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any wrapper exists the flag is false, so no host context gives null. Once the fix is
    // recorded as disabled, the earlier wrapper is returned even after detach.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injected view models and defers others to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override()
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to this activity. Reattaching to a different activity fails
    // with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {

      // Set before injecting, so repeated calls return without injecting again.
      injected = true;
      // Needs the generated fragment component to implement CarCountBottomSheetFragmentInjector.
      CarCountBottomSheetFragmentInjector injector = ((CarCountBottomSheetFragmentInjector) generatedComponent());
      injector.injectFragment((ValbenexAddonCarCountBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a Hilt wrapper, so inflated views can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking after creation; the second check inside the lock stops two
    // first callers from each building a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the component manager. This method can be overridden to create a custom component manager to support custom cases.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
