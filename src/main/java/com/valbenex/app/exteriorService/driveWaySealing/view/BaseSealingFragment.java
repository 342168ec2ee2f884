package com.valbenex.app.exteriorService.driveWaySealing.view;

import app.onboarding.HiltDialogFragmentBase;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DrivewayConditionFragment: the shared dialog base wraps the host context and inflater with the fragment's
 * component and injects its members once on attach.
 */
public abstract class BaseSealingFragment extends HiltDialogFragmentBase {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SecondSealingFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<DrivewayConditionFragment>unsafeCast(this));
    }
  }
}
