package app.funnel;

import app.spinner.SpinnerFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the pet waste ScheduleFragment2 (Hilt's parent/child pattern): SpinnerFragment's base
 * calls inject() on attach, and this injects the whole ScheduleFragment2 (its own fields too), once.
 */
public abstract class ScheduleFragment2Base extends SpinnerFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScheduleFragment2EntryPoint) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectScheduleFragment2(UnsafeCasts.<ScheduleFragment2>unsafeCast(this));
    }
  }
}
