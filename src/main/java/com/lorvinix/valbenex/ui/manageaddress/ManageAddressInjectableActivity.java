/*
 * Injects ManageAddressActivity through Hilt's activity component and provides a factory that can
 * create Hilt view models. The constructor adds a context listener whose callback runs
 * injectActivity. injectActivity obtains the component via componentManager and calls
 * ManageAddressActivityInjector.inject on this activity. The component manager is made lazily and
 * only once, and the injected flag means injection happens in a single pass.
 */
package com.lorvinix.valbenex.ui.manageaddress;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.common.base.BaseActivity;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link ManageAddressActivity}; injects the activity once a context is available.
 */
public abstract class ManageAddressInjectableActivity<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity<V, VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free read in componentManager never observes a partly built manager
   * from another thread.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set ahead of the inject call, so any further context callback is a no-op.
   */
  private boolean injected = false;

  ManageAddressInjectableActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  /**
   * Wraps the superclass factory so that Hilt-keyed view models are built from the component, with
   * a fallback to the default factory for others.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer test skips synchronization once the manager is set. The
    // inner test stops two threads that both saw null from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
       ((ManageAddressActivityInjector) generatedComponent()).inject(
          (ManageAddressActivity) UnsafeCasts.<ManageAddressActivity>unsafeCast(this));
    }
  }


}
