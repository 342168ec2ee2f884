/*
 * Hilt base of DalteMexActivity. One ActivityComponentManager is created lazily under
 * double-checked locking, and generatedComponent() reads the component from it. Injection runs
 * from a context-available listener added in the constructor, and the injected flag stops it
 * running twice. FireWoodBaseActivity overrides inject() to inject its own activity through the
 * same component.
 */
package com.valbenex.app.exteriorService.daltemex.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.CheckoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DalteMexActivity: injects the activity once, when its context first becomes
 * available.
 */
public abstract class DalteMexBaseActivity extends CheckoutActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that a thread skipping the lock in componentManager() sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected DalteMexBaseActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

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
   * Subclasses can override this to supply a different manager. It is called at most once, under
   * the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast throws ClassCastException when the component does not implement
   * DalteMexActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DalteMexActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<DalteMexActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models and passes other requests to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
