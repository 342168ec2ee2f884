package app.landscaping.quote;

import app.onboarding.HiltDialogFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HaulAwayQuoteFragment: the shared dialog base wraps the host context and inflater with the fragment's
 * component and injects its members once on attach.
 */
public abstract class BaseQuoteFragment extends HiltDialogFragmentBase {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HaulAwayQuoteFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<HaulAwayQuoteFragment>unsafeCast(this));
    }
  }
}
