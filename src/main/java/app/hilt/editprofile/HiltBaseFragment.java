/*
 * Connects a data-binding fragment to Hilt. It lazily creates a fragment component manager, wraps
 * the host context so lookups and inflated views see that component, and injects itself through
 * EditProfileEntryPoint. Both onAttach overloads set up the wrapper before injecting, and a flag
 * limits injection to one run per instance. The view-model factory comes from Hilt and is built
 * over the inherited default.
 */
package app.hilt.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean fragmentGetContextFixDisabled;
  /**
   * Built only once, from the first attached context, along with the flag that getContext checks;
   * later attaches reuse both.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so the unlocked null check sees a fully built manager, and the recheck under the lock
   * means racing threads create only one.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached rather than the wrapper. The flag starts false, so this holds
    // before the first attach; only a disabled flag lets an old wrapper be returned after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getFragmentFactory(
         this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * The flag is set before the call, so later onAttach calls skip injection. The cast throws
   * ClassCastException if the component is not an EditProfileEntryPoint.
   */
  protected void injectFragmentOnce() {
    if (!injected) {
      injected = true;
      ((EditProfileEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();

    injectFragmentOnce();
  }

  @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a new wrapper, so views inflated for this fragment get a
    // context linked to it.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, /*fragment=*/ this));
  }
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A repeat attach is allowed only to the same activity, because the wrapper and the injected
    // members are never rebuilt.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    ensureContextWrapper();
    injectFragmentOnce();
  }
}
