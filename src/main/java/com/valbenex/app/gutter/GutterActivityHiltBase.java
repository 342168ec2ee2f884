/*
 * Injects a GutterActivity subclass through a listener registered at construction, which fires
 * once the activity has a context. inject() asks componentManager() for the activity component,
 * casts it to GutterEntryPoint and passes this instance in. The component manager is created on
 * first use and shared by all later calls. The injected flag lets only the first call inject.
 * getDefaultViewModelProviderFactory hands the default factory to DefaultViewModelFactories, which
 * returns the factory this activity uses.
 */
package com.valbenex.app.gutter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GutterActivityHiltBase extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * Built lazily in componentManager(). It is volatile so that the double-checked lock there gives
   * other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  GutterActivityHiltBase() {
    // Registered in the constructor, so the listener is already in place when the context becomes
    // available.
    addInjectionListener();
  }

  /**
   * Injects the activity as soon as a context becomes available.
   */
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        GutterActivityHiltBase.this.inject();
      }
    });
  }

  /**
   * @return the component manager of this activity, created on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
    // Only the first call injects. Any later call, such as a second context callback, returns
    // without touching the component.
    if (!injected) {
      injected = true;
      ((GutterEntryPoint) generatedComponent()).inject(UnsafeCasts.<GutterActivity>unsafeCast(this));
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
