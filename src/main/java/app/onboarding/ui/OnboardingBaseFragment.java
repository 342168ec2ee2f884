package app.onboarding.ui;

import app.onboarding.HiltDialogFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the set-password OnboardingFragment: the dialog base's component handling, injecting this
 * package's OnboardingFragment once, on the first onAttach.
 */
public abstract class OnboardingBaseFragment extends HiltDialogFragmentBase {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OnboardingFragmentEntryPoint) generatedComponent())
                    .inject(UnsafeCasts.<OnboardingFragment>unsafeCast(this));
        }
    }
}
