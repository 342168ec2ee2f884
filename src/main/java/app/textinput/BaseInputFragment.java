package app.textinput;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TextInputFragment: app.fragment.BaseFragment's component handling, injecting TextInputFragment members once, on the
 * first onAttach.
 */
public abstract class BaseInputFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TextInputFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<TextInputFragment>unsafeCast(this));
        }
    }
}
