/*
 * Static helper that assigns the DrivewayQuotePresenter to SealingFragment's presenter field
 * during injection, without checks.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import app.driveway.presenter.DrivewayQuotePresenter;

public final class SealingFragmentMembersInjector implements ap.b_2<SealingFragment> {
  public static void injectSealingDependency(SealingFragment instance,
      DrivewayQuotePresenter presenter) {
    instance.presenter = presenter;
  }
}
