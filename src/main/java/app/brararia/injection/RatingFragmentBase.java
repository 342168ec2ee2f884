/*
 * Hilt base fragment that injects RatingTakeToAppStoreFragment when it is attached and supplies
 * the Hilt ViewModel factory. Each onAttach overload builds a fragment-bound ContextWrapper once
 * and then calls injectFragment. injectFragment gets the lazily created component through
 * componentManager and injects through the RatingFragmentComponent entry point. getContext returns
 * that wrapper, and onGetLayoutInflater clones the inflater with a fresh one. The wrapper, the
 * injected flag and the manager are per-instance state that later attaches reuse.
 */
package app.brararia.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.apprating.brararia.ratingtaketoappstore.RatingTakeToAppStoreFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@code RatingTakeToAppStoreFragment} when it is attached.
 */
public abstract class RatingFragmentBase<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attached context and reused afterwards, which is why a later attach
   * must come from the same activity.
   */
  private ContextWrapper contextWrapper;

  private boolean componentInjected = false;

  /**
   * Read from the host context only when the wrapper is first built; when true, getContext keeps
   * returning the wrapper after the fragment has lost its context.
   */
  private boolean contextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the activity reached from the stored wrapper must be the one now
    // attaching; otherwise the check fails with the given message.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)  == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    // When both overloads run for one attach, the null check and the injected flag make the second
    // pass a no-op.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // Inject only once, even if onAttach runs again.
    if (!componentInjected) {
      // The flag is set before injecting; the cast of this to RatingTakeToAppStoreFragment holds
      // only when the runtime object is that subclass.
      componentInjected = true;
      ((RatingFragmentComponent) generatedComponent()).injectRatingFragment(UnsafeCasts.<RatingTakeToAppStoreFragment>unsafeCast(this)
      );
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      // The volatile field lets threads that skip the lock see a fully published manager.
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

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;
}
