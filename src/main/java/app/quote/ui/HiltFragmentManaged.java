/*
 * Base for JobNotesFragment that owns a lazily built Hilt component manager and injects members on
 * attach. The component manager is created once under a lock. Each onAttach overload caches a
 * fragment context wrapper, then injects once through FragmentEntryPointD. getContext,
 * onGetLayoutInflater and the default ViewModel factory all resolve through that wrapper or
 * component.
 */
package app.quote.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.textinput.LinkInputFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentManaged extends LinkInputFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper fragmentContext;
  private boolean contextFixDisabled;

  /**
   * The first call creates the wrapper and reads the fix flag from the same base context; later
   * calls keep both as they are.
   */
  private void ensureContextWrapper() {
    if (fragmentContext == null) {
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager returned by componentManager(), which is created on first use.
    return componentManager().generatedComponent();
  }

  /**
   * volatile so that a manager set inside the lock is seen fully constructed by threads checking
   * it without the lock.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hook that componentManager() calls at most once; a subclass can override it to return a
   * different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  /** Injects this fragment's members once. */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried. The cast
      // throws ClassCastException unless this is a JobNotesFragment.
      injected = true;
      ((FragmentEntryPointD) generatedComponent()).injectFragment(((JobNotesFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection, so getContext() returns it while members are injected.
    ensureContextWrapper();
    injectFragment();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was attached earlier to a different activity, because the cached
    // wrapper belongs to that first activity. A fragment never attached before passes.
    Preconditions.checkState(
        fragmentContext == null
            || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  /** Returns the context to be used for the fragment. */
  @Override
  public Context getContext() {
    /*
     * An unattached fragment has no context unless the fragment context fix is disabled.
     */
    if (super.getContext() == null && !contextFixDisabled) {
      // Example: before any attach, super.getContext() is null and contextFixDisabled is false, so
      // this returns null. With the fix disabled, a detached fragment gets its cached wrapper
      // instead.
      return null;
    }
    ensureContextWrapper();
    return fragmentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper built from it and this fragment, so inflated views reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's fragment factory, so ViewModels
    // requested through the default factory can receive Hilt dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
