/*
 * Hilt entry point in the activity component; DriveWaySealingActivityBase casts its component to
 * this type and calls injectActivity once.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DriveWaySealingActivity.class
)
@GeneratedEntryPoint
public interface DriveWaySealingActivityInjector {
  void injectActivity(DriveWaySealingActivity aDriveWay);
}
