/*
 * Static helper that writes the DrivewayConditionPresenter into DrivewayConditionFragment's
 * presenter field during injection, with no null check.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import app.driveway.presenter.DrivewayConditionPresenter;

public final class SecondSealingFragmentMembersInjector implements ap.b_2<DrivewayConditionFragment> {
  public static void injectSecondFragmentDependency(DrivewayConditionFragment instance,
      DrivewayConditionPresenter presenter) {
    instance.presenter = presenter;
  }
}
