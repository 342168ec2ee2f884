/*
 * Declares the method the activity component exposes for injecting SplashActivity;
 * HiltSplashActivityBase casts its component to this type to call it.
 */
package com.valbenex.app.onboarding.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashActivityEntryPoint {
  void injectSplashActivity(SplashActivity splashActivity);
}
