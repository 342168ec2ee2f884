/*
 * Static helper that stores the given DrivewayAddressPresenter in DriveWaySealingFragment's
 * presenter field, with no null check.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import app.driveway.presenter.DrivewayAddressPresenter;

public final class DriveWaySealingFragmentMembersInjector implements ap.b_2<DriveWaySealingFragment> {
  public static void injectFragmentDependency(DriveWaySealingFragment instance,
      DrivewayAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
