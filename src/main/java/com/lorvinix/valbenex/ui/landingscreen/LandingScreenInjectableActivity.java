/*
 * Injects LandingScreenActivity through Hilt's activity component and supplies a factory able to
 * create Hilt view models. A listener registered in the constructor calls injectActivity once a
 * context is available. injectActivity then asks componentManager for the component and hands this
 * activity to LandingScreenActivityInjector.inject. The manager is built lazily and only once, and
 * the injected flag keeps injection to one pass.
 */
package com.lorvinix.valbenex.ui.landingscreen;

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
 * Hilt base for {@link LandingScreenActivity}; injects the activity once a context is available.
 */
public abstract  class LandingScreenInjectableActivity<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity<V, VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager still sees a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before the inject call, so later context callbacks leave the activity as it is.
   */
  private boolean injected = false;

  LandingScreenInjectableActivity() {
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
   * Wraps the inherited factory: Hilt-keyed view models come from the component, and all others go
   * to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking after creation. The check inside the lock prevents two
    // racing threads from each creating a manager.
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
       ((LandingScreenActivityInjector) generatedComponent()).inject(
          (LandingScreenActivity) UnsafeCasts.<LandingScreenActivity>unsafeCast(this));
    }
  }


}
