/*
 * Injects HomeScreenActivity through Hilt's activity component and gives it a view-model factory
 * that can build Hilt view models. The constructor registers a context listener, and that listener
 * calls injectActivity. injectActivity gets the component through componentManager and passes this
 * activity to HomeScreenActivityInjector.inject. The component manager is created lazily, at most
 * once, and the injected flag limits injection to a single pass.
 */
package com.lorvinix.valbenex.ui.home;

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
 * Hilt base for {@link HomeScreenActivity}; injects the activity once a context is available.
 */
public abstract class HomeScreenInjectableActivity<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity<V, VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * created on another thread.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before inject runs, so a repeated context callback does nothing.
   */
  private boolean injected = false;

  HomeScreenInjectableActivity() {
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
   * Wraps the superclass factory: view models keyed for Hilt are built from the component, and any
   * others fall back to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from creating two managers.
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
       ((HomeScreenActivityInjector) generatedComponent()).inject(
          (HomeScreenActivity) UnsafeCasts.<HomeScreenActivity>unsafeCast(this));
    }
  }


}
