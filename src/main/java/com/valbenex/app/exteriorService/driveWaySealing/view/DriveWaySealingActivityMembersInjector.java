/*
 * Static helper that puts the given DrivewaySealingPresenter into the activity's presenter field
 * during injection, without a null check.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import app.driveway.presenter.DrivewaySealingPresenter;

public final class DriveWaySealingActivityMembersInjector implements ap.b_2<DriveWaySealingActivity> {
  public static void injectActivityDependency(DriveWaySealingActivity instance,
      DrivewaySealingPresenter presenter) {
    instance.presenter = presenter;
  }
}
