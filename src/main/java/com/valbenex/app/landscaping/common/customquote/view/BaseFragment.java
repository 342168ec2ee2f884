package com.valbenex.app.landscaping.common.customquote.view;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ProjectDetailsFragment: app.fragment.BaseFragment's component handling, injecting ProjectDetailsFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProjectDetailsFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ProjectDetailsFragment>unsafeCast(this));
        }
    }
}
