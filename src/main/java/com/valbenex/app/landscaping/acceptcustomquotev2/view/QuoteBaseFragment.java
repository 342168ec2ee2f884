package com.valbenex.app.landscaping.acceptcustomquotev2.view;

import app.onboarding.HiltDialogFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of QuoteListFragment: the shared dialog base wraps the host context and inflater with the fragment's
 * component and injects its members once on attach.
 */
public abstract class QuoteBaseFragment extends HiltDialogFragmentBase {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QuoteListFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<QuoteListFragment>unsafeCast(this));
    }
  }
}
