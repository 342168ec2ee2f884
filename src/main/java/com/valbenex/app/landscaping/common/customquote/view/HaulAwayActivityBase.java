package com.valbenex.app.landscaping.common.customquote.view;

import com.valbenex.app.exteriorService.daltemex.view.DalteMexBaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HaulAwayActivity: DalteMexBaseActivity's component handling, injecting the activity once, when its
 * context first becomes available.
 */
public abstract class HaulAwayActivityBase extends DalteMexBaseActivity {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HaulAwayActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<HaulAwayActivity>unsafeCast(this));
    }
  }
}
