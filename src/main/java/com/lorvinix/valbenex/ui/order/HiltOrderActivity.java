/*
 * Base activity that adds Hilt field injection to the order screen. Its constructor registers a
 * context-available listener that calls injectActivity. That method fetches the component via
 * componentManager, which lazily creates one ActivityComponentManager per instance, casts it to
 * OrderActivityInjector and injects this as an OrderActivity. getDefaultViewModelProviderFactory
 * wraps the inherited factory with Hilt's activity factory so injected view models can be built.
 */
package com.lorvinix.valbenex.ui.order;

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

public abstract class HiltOrderActivity<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity<V, VB> implements GeneratedComponentManagerHolder {
  /**
   * Private monitor used only by componentManager while creating the manager.
   */
  private final Object lock = new Object();

  /**
   * Volatile so the unlocked null check sees a manager published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before injecting, so a repeated context callback does not inject fields a second time.
   */
  private boolean injected = false;

  /**
   * Construct the HiltOrderActivity and register {@link #registerContextListener()}.
   */
  HiltOrderActivity() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the recheck under the lock stops two racing threads from each
      // creating a manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /*
   * Create ComponentManager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      OrderActivityInjector injector = ((OrderActivityInjector) generatedComponent());
      // The cast holds only when the concrete instance is an OrderActivity.
      injector.injectActivity(UnsafeCasts.<OrderActivity>unsafeCast(this));
    }
  }
}
