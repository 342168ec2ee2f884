/*
 * Hilt base of CancelCustomQuoteActivity. componentManager lazily builds one
 * ActivityComponentManager, whose component is cast to CancelCustomQuoteActivityInjector to inject
 * the activity and also backs the default ViewModel factory. The constructor registers a
 * context-available listener, so injection runs during the activity's onCreate, before the
 * subclass reads injected fields.
 */
package com.valbenex.app.landscaping.cancelcustomquote.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dialog.DialogActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects CancelCustomQuoteActivity's fields when its context becomes available, at most once
 * per instance.
 */
public abstract class CancelCustomQuoteActivityBase extends DialogActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  CancelCustomQuoteActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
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
    // Wraps the activity's default factory so that ViewModels requested without an explicit
    // factory are built from Hilt bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads passing the first check still create
        // only one manager.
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
      // Set before the injector call, so a second context callback on the same instance returns
      // without injecting twice.
      injected = true;
      ((CancelCustomQuoteActivityInjector) generatedComponent()).injectCancelCustomQuoteActivity(UnsafeCasts.<CancelCustomQuoteActivity>unsafeCast(this));
    }
  }
}
