/*
 * Adds Hilt injection to EmailAddressActivity, which inherits from DialogActivity. When the
 * context becomes available, the listener registered by the constructor fetches the activity
 * component, casts it to EmailAddressActivityInjector and injects once. The component manager is
 * built lazily under a lock and reused. Hilt's wrapper around the inherited factory replaces the
 * default ViewModel factory.
 */
package com.valbenex.app.enteremailaddress.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dialog.DialogActivity;

public abstract class EmailAddressActivityBase extends DialogActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injectOnce idempotent; it flips to true before the injection call and is never reset.
   */
  private boolean injected = false;

  EmailAddressActivityBase() {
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
    // A second null check inside the synchronized block prevents two racing threads from both
    // building a manager.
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
      injected = true;
      ((EmailAddressActivityInjector)generatedComponent()).injectActivity(UnsafeCasts.<EmailAddressActivity>unsafeCast(this));
    }
  }
}
