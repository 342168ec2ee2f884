/*
 * Gives MowzActivity Hilt field injection by registering, from its own constructor, a listener for
 * the moment the activity's context becomes available. That listener calls injectIfNeeded, which
 * casts the lazily built activity component to MowzActivityEntryPoint and injects the subclass's
 * fields, at most once per instance. getDefaultViewModelProviderFactory routes view model creation
 * through Hilt's activity factory.
 */
package com.valbenex.app.landscaping.mowz.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.CheckoutActivity;

/**
 * Hilt base class of {@link MowzActivity}: extends {@link CheckoutActivity} and injects the
 * activity's fields once a context is available.
 */
public abstract class MowzActivityBase extends CheckoutActivity implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager componentManagerHolder;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  MowzActivityBase() {
    super();
    // Registering during construction puts the listener in place before any context is available,
    // so injection runs as soon as a context exists.
    registerContextListener();
  }

  private void registerContextListener() {

    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the common path skip the lock, and the inner
    // check prevents two managers being built.
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hilt Internals for internal use only.
   */
  protected void injectIfNeeded() {
    // Set before injecting, so later context-available callbacks skip injection.
    if (!injected) {
      injected = true;
      ((MowzActivityEntryPoint) generatedComponent()).injectMowzActivity((MowzActivity) UnsafeCasts.<MowzActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
