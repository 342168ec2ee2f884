/*
 * Base class that connects ScheduleFragment to Hilt. On attach it wraps the host context with the
 * fragment component and then injects the fragment's fields through ScheduleFragmentEntryPoint, at
 * most once per instance. A lazily built component manager backs both generatedComponent and that
 * injection. getContext and onGetLayoutInflater return wrapped contexts, and the default
 * view-model factory is Hilt's, layered over the inherited one.
 */
package app.jobs3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.order.schedule.ScheduleFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean contextGetFixDisabled;

  private boolean membersInjected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the volatile field is set the lock is skipped, and the re-check
    // inside the lock keeps two racing threads from each building a manager.
    if (this._componentManager == null) {
      synchronized (this._componentLock) {
        if (this._componentManager == null) {
          this._componentManager = createComponentManager();
        }
      }
    }

    return this._componentManager;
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
    // contextGetFixDisabled stays false until a wrapper exists, so a null base context gives null
    // before the first attach. After detach it also gives null, unless the flag turned the fix
    // off, in which case the old wrapper comes back.
    if (super.getContext() == null && !contextGetFixDisabled) {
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

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and the flag are built once and kept for the fragment's life, so a later
      // attach reuses this wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectMembers() {
    if (!membersInjected) {
      // The flag is set before the call, so when both onAttach overloads run, only the first one
      // injects. The cast holds only when this instance really is a ScheduleFragment.
      membersInjected = true;
      ((ScheduleFragmentEntryPoint)generatedComponent()).injectScheduleFragment(UnsafeCasts.<ScheduleFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the same activity.
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException when a fragment already wrapped for one activity is attached to
    // another, because the kept wrapper would still point at the first activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private volatile FragmentComponentManager _componentManager;

  private final Object _componentLock = new Object();
}
