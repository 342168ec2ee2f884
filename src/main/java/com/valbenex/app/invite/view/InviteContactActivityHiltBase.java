/*
 * Injects an InviteContactActivity subclass of DialogActivity through a listener registered at
 * construction, which fires once the activity has a context. inject() gets the activity component
 * from a component manager created on first use, casts it to InviteContactEntryPoint and passes
 * this instance in. The injected flag lets only the first call inject. The view-model factory
 * returned is the one DefaultViewModelFactories builds from the default factory.
 */
package com.valbenex.app.invite.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dialog.DialogActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InviteContactActivityHiltBase extends DialogActivity implements GeneratedComponentManagerHolder {
  /**
   * Built lazily in componentManager(). It is volatile so that the double-checked lock there gives
   * other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InviteContactActivityHiltBase() {
    // Registered during construction, so the listener exists before the context becomes available.
    addInjectionListener();
  }

  /**
   * Injects the activity as soon as a context becomes available.
   */
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        InviteContactActivityHiltBase.this.inject();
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
    // Only the first call injects. A repeated context callback leaves the fields as first set.
    if (!injected) {
      injected = true;
      ((InviteContactEntryPoint) generatedComponent()).inject(UnsafeCasts.<InviteContactActivity>unsafeCast(this));
    }
  }
}
