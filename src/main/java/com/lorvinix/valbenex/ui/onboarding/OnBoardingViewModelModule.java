/*
 * Contributes the fully qualified OnBoardingViewModel class name as a string key to Hilt's
 * view-model key set in the activity-retained component.
 */
package com.lorvinix.valbenex.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class OnBoardingViewModelModule {
  @HiltViewModelMap.KeySet
  public static String onBoardingViewModelKey() {
    return "com.lorvinix.valbenex.ui.onboarding.OnBoardingViewModel";
  }
}
