/*
 * Hilt injection wiring for AerialPhotographyActivity. The constructor registers a
 * context-available listener that injects the activity once. The component it uses comes from a
 * lazily built ActivityComponentManager, one per instance. generatedComponent exposes that same
 * component, and Hilt's activity factory wraps the default ViewModel factory.
 */
package com.valbenex.app.aerialphotography;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AerialPhotographyActivityBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AerialPhotographyActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer test skips the lock once the manager is built; the inner test stops two threads
    // that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so later callbacks never inject again, even after a throw; the cast
      // assumes this is an AerialPhotographyActivity.
      injected = true;
      ((AerialPhotographyInjector)generatedComponent()).injectActivity(UnsafeCasts.<AerialPhotographyActivity>unsafeCast(this));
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
