/*
 * Hilt wiring for DriveWaySealingActivity, which extends CheckoutActivity. A listener added in the
 * constructor injects the activity once through DriveWaySealingActivityInjector as soon as a
 * context is available. The component comes from one ActivityComponentManager per instance,
 * created lazily with double-checked locking. The default ViewModel factory becomes Hilt's
 * activity factory around the inherited one.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DriveWaySealingActivityBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading it without the lock sees either null or a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DriveWaySealingActivityBase() {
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
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Subclasses may override this to supply another manager; componentManager calls it only while
   * the cached field is still null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((DriveWaySealingActivityInjector)generatedComponent()).injectActivity(UnsafeCasts.<DriveWaySealingActivity>unsafeCast(this));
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
