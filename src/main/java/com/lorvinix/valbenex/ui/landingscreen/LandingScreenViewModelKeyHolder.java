/*
 * Registers the fully qualified LandingScreenViewModel class name in Hilt's view-model key set,
 * within the activity-retained component.
 */
package com.lorvinix.valbenex.ui.landingscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class LandingScreenViewModelKeyHolder {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.landingscreen.LandingScreenViewModel";
  }
}
