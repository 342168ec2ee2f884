package app.order.confirmation;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OrderSuccessFragment: app.fragment.BaseFragment's component handling, injecting OrderSuccessFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderSuccessFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<OrderSuccessFragment>unsafeCast(this));
        }
    }
}
