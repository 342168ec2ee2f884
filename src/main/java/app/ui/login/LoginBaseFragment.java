package app.ui.login;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LoginFragment2: app.fragment.BaseFragment's component handling, injecting LoginFragment2 members once, on the
 * first onAttach.
 */
public abstract class LoginBaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginFragment2EntryPoint) generatedComponent()).inject(UnsafeCasts.<LoginFragment2>unsafeCast(this));
        }
    }
}
