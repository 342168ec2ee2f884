package app.melnotix;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MelnoTixFragment: app.fragment.BaseFragment's component handling, injecting MelnoTixFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MelnoTixFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<MelnoTixFragment>unsafeCast(this));
        }
    }
}
