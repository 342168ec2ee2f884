package com.valbenex.app.firewood;

import com.valbenex.app.exteriorService.daltemex.view.DalteMexBaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FireWoodActivity: DalteMexBaseActivity's component handling, injecting the activity once, when its
 * context first becomes available.
 */
public abstract class FireWoodBaseActivity extends DalteMexBaseActivity {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FireWoodActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<FireWoodActivity>unsafeCast(this));
    }
  }
}
