package app.melnotix;

import app.spinner.SpinnerFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ScheduleFragment2: its parent's component handling, injecting ScheduleFragment2 (its own fields and
 * its parent's) once, on the first onAttach.
 */
public abstract class DriveWaySealingFragment extends SpinnerFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ScheduleFragment2EntryPoint) generatedComponent()).injectScheduleFragment2(UnsafeCasts.<ScheduleFragment2>unsafeCast(this));
        }
    }
}
