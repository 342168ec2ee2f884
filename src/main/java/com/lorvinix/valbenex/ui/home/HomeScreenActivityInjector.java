package com.lorvinix.valbenex.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for injections for the Activity "HomeScreenActivity".
 */
@OriginatingElement(
    topLevelClass = HomeScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeScreenActivityInjector {
  /**
   * injectActivity() casts the generated component to this interface, so it must stay installed in
   * ActivityComponent.
   */
  void inject(HomeScreenActivity activity);
}
