/*
 * Injects SollaRixActivity through Hilt's activity component and gives it a factory able to build
 * Hilt view models. When a context becomes available, the listener registered in the constructor
 * calls injectActivity. injectActivity retrieves the component via componentManager and passes
 * this activity to SollaRixActivityInjector.inject. The manager is created lazily and only once,
 * and the injected flag restricts injection to one pass.
 */
package com.lorvinix.valbenex.ui.sollarix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.common.base.BaseActivity;
import com.valbenex.common.base.BaseViewModel;
import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link SollaRixActivity}; injects the activity once a context is available.
 */
public abstract  class SollaRixInjectableActivity<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity<V, VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unsynchronized null check in componentManager sees a manager fully built
   * by another thread.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Raised before inject runs, so a second context callback does not inject again.
   */
  private boolean injected = false;

  SollaRixInjectableActivity() {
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
   * Wraps the inherited factory: Hilt-keyed view models are created from the component, and others
   * fall back to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids the lock after creation. The inner check stops two threads that both
    // saw null from creating separate managers.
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
       ((SollaRixActivityInjector) generatedComponent()).inject(
          (SollaRixActivity) UnsafeCasts.<SollaRixActivity>unsafeCast(this));
    }
  }


}
