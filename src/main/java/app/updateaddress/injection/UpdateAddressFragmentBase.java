/*
 * Hilt base fragment that injects UpdateAddressPhotoFragment on attach and supplies the Hilt
 * ViewModel factory. Either onAttach overload builds a fragment-bound ContextWrapper once and then
 * calls injectFragment. injectFragment reaches the lazily created component through
 * componentManager and injects via the UpdateAddressPhotoComponent entry point. getContext hands
 * out the same wrapper, while onGetLayoutInflater clones the inflater around a fresh one. The
 * wrapper, the injected flag and the manager are per-instance state that repeat attaches reuse.
 */
package app.updateaddress.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@code UpdateAddressPhotoFragment} when it is attached.
 */
public abstract class UpdateAddressFragmentBase<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created from the first attached context and kept, so a later attach has to come from the same
   * activity.
   */
  private ContextWrapper contextWrapper;

  private boolean componentInjected = false;

  /**
   * Taken from the host context only when the wrapper is first built; when true, getContext still
   * returns the wrapper once the fragment has lost its context.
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
    // On a repeat attach, the activity found through the stored wrapper must match the one now
    // attaching, or the check fails with this message.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)  == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    // If both overloads run for one attach, the null check and the injected flag turn the second
    // pass into a no-op.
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
      // The flag is set before injecting; casting this to UpdateAddressPhotoFragment holds only
      // when the runtime object is that subclass.
      componentInjected = true;
      ((UpdateAddressPhotoComponent) generatedComponent()).injectUpdateAddressPhotoFragment(UnsafeCasts.<UpdateAddressPhotoFragment>unsafeCast(this)
      );
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      // Because the field is volatile, threads that skip the lock still see a fully published
      // manager.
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
