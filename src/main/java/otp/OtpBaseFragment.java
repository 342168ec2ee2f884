package otp;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OtpFragment: app.fragment.BaseFragment's component handling, injecting OtpFragment members once, on the
 * first onAttach.
 */
public abstract class OtpBaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OtpFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<OtpFragment>unsafeCast(this));
        }
    }
}
