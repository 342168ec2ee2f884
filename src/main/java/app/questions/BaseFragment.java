package app.questions;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of QuestionFragment: app.fragment.BaseFragment's component handling, injecting QuestionFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((QuestionFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<QuestionFragment>unsafeCast(this));
        }
    }
}
