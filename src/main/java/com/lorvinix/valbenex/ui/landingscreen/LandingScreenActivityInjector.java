package com.lorvinix.valbenex.ui.landingscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for injections for the Activity "LandingScreenActivity".
 */
@OriginatingElement(
    topLevelClass = LandingScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LandingScreenActivityInjector {
  /**
   * injectActivity() casts the generated component to this interface, so it must remain installed
   * in ActivityComponent.
   */
  void inject(LandingScreenActivity activity);
}
