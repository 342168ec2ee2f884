/*
 * Every caller gets the component from one ActivityComponentManager. Injection goes through
 * VeltatraActivityEntryPoint, whose method fills VeltatraActivity's fields. Because inject runs
 * from a listener registered in the constructor, injected fields are still unset while the
 * constructor and field initializers run. The default ViewModel factory is wrapped by Hilt's
 * activity factory, so Hilt ViewModels and those the superclass factory handles can both be
 * created.
 */
package com.valbenex.app.landscaping.veltatra.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.CheckoutActivity;

/**
 * Base for VeltatraActivity. It creates the activity component lazily and injects the activity's
 * members once, when a context first becomes available.
 */
public abstract class HiltVeltatraActivityBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltVeltatraActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Only the first caller that finds the field null under the lock creates the manager; volatile
    // makes the finished object visible to threads that skip the lock.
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

  protected void inject() {
    // Injection is marked done before the call, so even a repeat call made while injecting returns
    // early.
    if (!injected) {
      injected = true;
      ((VeltatraActivityEntryPoint) generatedComponent()).injectVeltatraActivity(UnsafeCasts.<VeltatraActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
