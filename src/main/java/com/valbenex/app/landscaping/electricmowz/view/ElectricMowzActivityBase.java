/*
 * Gives the ElectricMowz checkout activity lazy access to its Hilt activity component and injects
 * the activity's members once. The constructor registers a context-available listener that calls
 * inject(). inject() gets the component through componentManager(), casts it to
 * ElectricMowzActivityEntryPoint and runs injectActivity. The component manager is built at most
 * once and shared by every later call. The default ViewModel factory is wrapped so Hilt can supply
 * ViewModels.
 */
package com.valbenex.app.landscaping.electricmowz.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ElectricMowzActivityBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that skips the lock in componentManager() still sees a fully built
   * manager rather than a partly constructed one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so any later call does nothing, including one from a subclass, and
   * a failed injection is not retried.
   */
  private boolean injected = false;

  ElectricMowzActivityBase() {
    super();
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available, so it is never missed.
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

  /**
   * Provides access to the generated {@link ActivityComponentManager}. Clients should not override
   * this method.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check stops two threads that both saw null from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}. Subclasses can override this to provide custom
   * component managers.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ElectricMowzActivityEntryPoint) generatedComponent()).injectActivity(
          UnsafeCasts.<ElectricMowzActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for ViewModels Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
