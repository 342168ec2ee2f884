/*
 * Hilt base for AddOnFragment, built on AbstractOrderFragment. Attaching creates a Hilt context
 * wrapper over the host context once and then injects members through AddOnFragmentInjector, taken
 * from a fragment component built on first use. Contexts from getContext and from the layout
 * inflater are Hilt-wrapped, and view models come from Hilt's factory layered over the default
 * one.
 */
package app.addon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.order.ui.AbstractOrderFragment;
import app.order.ui.AbstractOrderViewModel;

import com.lorvinix.valbenex.ui.order.addon.AddOnFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAddOnFragment<V extends AbstractOrderViewModel> extends AbstractOrderFragment<V> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Written only when contextWrapper is created, so true implies the wrapper is present.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * volatile so a thread that skips the lock still sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag keeps injection to once.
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
    // The flag is false until a wrapper is built. A detached fragment therefore yields null,
    // unless the fix was recorded as disabled, in which case the stale wrapper is returned.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is kept as the delegate for view models Hilt does not provide.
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
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must resolve to this same activity. Attaching a retained
    // fragment to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {

      // Marked before injecting, so any later inject call returns at once.
      injected = true;
      // Works only if the generated fragment component implements AddOnFragmentInjector.
      AddOnFragmentInjector injector = ((AddOnFragmentInjector) generatedComponent());
      // Assumes the concrete subclass is AddOnFragment.
      injector.injectFragment((AddOnFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a Hilt-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once created; the locked recheck keeps concurrent first
    // callers from creating two managers.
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
