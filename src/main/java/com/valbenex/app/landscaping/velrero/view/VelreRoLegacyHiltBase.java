package com.valbenex.app.landscaping.velrero.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VelreRoLegacyHiltBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() never sees a partly built manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  VelreRoLegacyHiltBase() {
    // Registered in the constructor so the presenter is set once a subclass's onCreate has called
    // super.onCreate().
    addInjectionListener();
  }

  /**
   * Injects the activity as soon as a context becomes available.
   */
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        VelreRoLegacyHiltBase.this.inject();
      }
    });
  }

  /**
   * @return the component manager of this activity, created on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only the first caller takes the lock, and only one manager exists
    // per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Guards against a second context callback re-injecting. The entry point is
    // VelreRoEntryPoint, and the cast target is the Legacy activity.
    if (!injected) {
      injected = true;
      ((VelreRoEntryPoint) generatedComponent())
          .inject(UnsafeCasts.<VelreRoActivityLegacy>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be built from this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
