/*
 * Sets up Hilt injection for DeeplinkActivity on top of DialogActivity. A listener added in the
 * constructor fires when the context becomes available and injects the activity once through
 * DeeplinkActivityInjector. The component comes from an ActivityComponentManager created on first
 * use and kept for the instance's life. ViewModels default to Hilt's activity factory wrapping the
 * inherited one.
 */
package com.valbenex.app.deeplink.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dialog.DialogActivity;

public abstract class DeeplinkActivityBase extends DialogActivity implements GeneratedComponentManagerHolder {
  /**
   * Published through volatile so readers outside the lock see a complete manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DeeplinkActivityBase() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The lock is only taken while the manager is still null; the recheck inside means a single
    // manager is created.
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
      // Marked first, so neither a second callback nor a failed injection is ever retried.
      injected = true;
      ((DeeplinkActivityInjector)generatedComponent()).injectActivity(UnsafeCasts.<DeeplinkActivity>unsafeCast(this));
    }
  }
}
