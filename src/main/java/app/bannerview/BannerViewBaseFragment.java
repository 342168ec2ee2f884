/*
 * Hilt base for BannerViewFragment. It lazily builds a FragmentComponentManager, wraps the host
 * context in a Hilt context wrapper, and injects the fragment once through BannerViewEntryPoint.
 * Both onAttach overloads call ensureContextWrapper and then injectOnce. The first attach
 * therefore creates the wrapper and performs injection, and later attaches reuse the wrapper and
 * skip injection.
 */
package app.bannerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.bannerview.BannerViewFragment;
import com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel;
import app.binding2.BannerViewBinding;
import com.valbenex.common.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment for {@link BannerViewFragment}.
 */
public abstract class BannerViewBaseFragment extends BaseFragment2<BannerViewViewModel, BannerViewBinding>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManagerHolder;
  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once set, and the second check
    // under the lock stops two threads from each creating a manager.
    if (componentManagerHolder == null) {
      synchronized (componentLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }

    return componentManagerHolder;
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
    // With no host context this returns null, unless the flag read in ensureContextWrapper
    // disabled the fix; in that case the wrapper made earlier is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    ensureContextWrapper();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can create view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only once, so later attaches keep the wrapper built around the first host context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment through its Hilt entry point, only once.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a call that reaches injectOnce again during injection
      // does not inject twice.
      injected = true;
      ((BannerViewEntryPoint) this.generatedComponent())
          .injectBannerViewFragment(UnsafeCasts.unsafeCast(this));
    }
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt wrapper so views it inflates see the fragment's component
    // through their context.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an existing wrapper belongs to a different activity, which happens when the
    // fragment instance is reattached to a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
        == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    injectOnce();
  }

}
