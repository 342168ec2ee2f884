package app.landscaping.quote;

import app.onboarding.HiltDialogFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MulchCheckoutFragment: the shared dialog base wraps the host context and inflater with the fragment's
 * component and injects its members once on attach.
 */
public abstract class MulchCheckoutFragmentBase extends HiltDialogFragmentBase {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MulchCheckoutFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<MulchCheckoutFragment>unsafeCast(this));
    }
  }
}
