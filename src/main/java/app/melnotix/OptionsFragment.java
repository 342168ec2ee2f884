package app.melnotix;

import app.funnel3.FunnelOptionsFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SnowDepthFragment: its parent's component handling, injecting SnowDepthFragment (its own fields and
 * its parent's) once, on the first onAttach.
 */
public abstract class OptionsFragment extends FunnelOptionsFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SnowDepthFragmentEntryPoint) generatedComponent()).injectSnowDepthFragment(UnsafeCasts.<SnowDepthFragment>unsafeCast(this));
        }
    }
}
