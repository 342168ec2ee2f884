package app.selnotia;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelnoTiaFragment: app.fragment.BaseFragment's component handling, injecting SelnoTiaFragment members once, on the
 * first onAttach.
 */
public abstract class BaseSelnoTiaFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelnoTiaFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<SelnoTiaFragment>unsafeCast(this));
        }
    }
}
