/*
 * Hosts the Hilt fragment component for a generic data-binding fragment and injects it as a
 * WebViewFragment once on attach. It holds its own FragmentComponentManager, built on first use,
 * whose component injectOnce casts to WebViewFragmentEntryPoint. Each onAttach overload wraps the
 * host context before injecting, and getContext, the layout inflater and the default view-model
 * factory all expose the component.
 */
package webview.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.webview.WebViewFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BindingFragmentBase<V extends BaseViewModel,VB extends ViewDataBinding> extends BaseFragment2<V, VB>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once, after super.onAttach has set the host context; contextFixDisabled is captured
      // with it and never reread.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  /**
   * Volatile so another thread's double-checked read never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  // Lazily created once, guarded by double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
      if (componentManagerInstance == null) {
          synchronized (lock) {
              if (componentManagerInstance == null) {
                  componentManagerInstance = createComponentManager();
              }
          }
      }
      return componentManagerInstance;
  }

  /**
   * Overridable hook; componentManager calls it at most once, under lock.
   */
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before first attach; after detach, null too unless contextFixDisabled was read
    // as true, when the first wrapper is reused.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models Hilt can build come from the component while others fall back to the
    // inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;
  private final Object lock = new Object();

  protected void injectOnce() {
    // Unsynchronized, relying on main-thread attach; the flag stops a second injection when both
    // onAttach overloads run.
    if (!injected) {
      injected = true;
      ((WebViewFragmentEntryPoint) generatedComponent()).injectWebViewFragment((WebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself rather than the fragment context, so inflated views see the
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when reattached to a different activity than the existing wrapper resolves to.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
