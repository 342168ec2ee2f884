package app.propertydetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsFragment;
import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsViewModel;
import app.binding2.PropertyDetailsFragmentBinding;
import com.valbenex.common.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PropertyDetailsFragment: wraps the context with the fragment component and injects
 * the fragment when it is attached.
 */

public abstract class PropertyDetailsHiltBaseFragment extends BaseFragment2<PropertyDetailsViewModel, PropertyDetailsFragmentBinding>
        implements GeneratedComponentManagerHolder {
  /** A ContextWrapper that needs to be set before inflating the layout. */
  private ContextWrapper contextWrapper;
  /** Whether the contextWrapper should be returned by getContext(). */
  private boolean contextFixDisabled;

  /**
   * Volatile plus the lock in componentManager() ensure exactly one manager per fragment, even
   * when it is first requested from several threads.
   */
  private volatile FragmentComponentManager fragmentComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Creates the context wrapper the first time it is needed.
   */
  private void ensureContextWrapper() {
    // The wrapper is built once and never replaced. The fix flag is read alongside it and stays
    // false until the first attach.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
              super.getContext());
    }
  }

  /** {@inheritDoc} */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates a {@link FragmentComponentManager}. Subclasses can override this method to return
   * another component manager implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** {@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** {@inheritDoc} */
  @Override
  public Context getContext() {
    // Returns null while detached, unless the fix flag is disabled; then the first attach's
    // wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models resolve through this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the Fragment if it has not been injected yet. */
  protected void injectFragment() {
    // The flag is set before injecting, so a repeated attach never injects twice and a failed
    // injection is not retried.
    if (!injected) {
      injected = true;
      Object entryPoint =
              generatedComponent();
      ((PropertyDetailsFragmentEntryPoint) entryPoint).injectPropertyDetailsFragment((PropertyDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Called when the Fragment is attached to its context.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built. A
    // second onAttach overload call finds both steps already done.
    ensureContextWrapper(); // Sets contextWrapper.
    injectFragment();
  }

  /**
   * Returns an inflater whose context is wrapped with the fragment component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives views inflated here a component-wrapped context.
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /** {@inheritDoc} */
  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Because the wrapper is never replaced, re-attaching to a different activity would leave it
    // on the old one. This check fails fast instead.
    Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper(); // Sets contextWrapper.
    injectFragment();
  }


}
