/*
 * Generic Hilt base for ChangePasswordFragment, parameterised by view model and binding types and
 * passing them to BaseFragment2. It lazily creates a FragmentComponentManager and gives the
 * fragment a Hilt-wrapped context. Through ChangePasswordEntryPoint, it injects the fragment once.
 * Each onAttach overload first ensures the wrapper exists and then calls injectOnce. Only the
 * first attach injects, and the wrapper stays bound to the first host.
 */
package app.changepassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment for {@link ChangePasswordFragment}.
 */
public abstract class ChangePasswordBaseFragment<VM extends BaseViewModel,VB extends ViewDataBinding> extends BaseFragment2<VM, VB>
    implements GeneratedComponentManagerHolder{
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManagerHolder;
  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus a second check inside the lock ensures one manager is built even
    // when several threads call this first.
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
    // Before the fragment is attached this is null. The exception is when the fix flag was found
    // disabled, where the previously built wrapper is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    ensureContextWrapper();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates view model creation to Hilt, falling back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Runs only on the first call; the flag is read from the same host context the wrapper
      // wraps.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment through its Hilt entry point, only once.
   */
  protected void injectOnce() {
    if (!injected) {
      // Marking injection done before calling the entry point prevents a second injection if
      // injectOnce is reached again meanwhile.
      injected = true;
      ((ChangePasswordEntryPoint) this.generatedComponent())
          .injectChangePasswordFragment(UnsafeCasts.unsafeCast(this));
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
    // Cloning with a Hilt wrapper gives inflated views a context that resolves to this fragment's
    // component.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity than the one the existing wrapper was built for,
    // since the wrapper and injection are never redone.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
        == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    injectOnce();
  }

}
