package app.spinner;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SpinnerFragment: app.fragment.BaseFragment's component handling, injecting SpinnerFragment members once, on the
 * first onAttach.
 */
public abstract class SpinnerBaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SpinnerFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<SpinnerFragment>unsafeCast(this));
        }
    }
}
