/*
 * Declares the entry point on the activity component that HiltOnBoardingActivity casts its
 * component to, so it can inject an OnBoardingActivity's fields.
 */
package com.lorvinix.valbenex.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnBoardingActivityInjector {
  void injectActivity(OnBoardingActivity onBoardingActivity);
}
