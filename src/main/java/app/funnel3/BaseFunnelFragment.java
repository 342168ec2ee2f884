package app.funnel3;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FunnelOptionsFragment: app.fragment.BaseFragment's component handling, injecting FunnelOptionsFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFunnelFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FunnelOptionsFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<FunnelOptionsFragment>unsafeCast(this));
        }
    }
}
