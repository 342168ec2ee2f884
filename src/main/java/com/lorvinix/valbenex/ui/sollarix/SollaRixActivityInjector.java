package com.lorvinix.valbenex.ui.sollarix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for injections for the Activity "SollaRixActivity".
 */
@OriginatingElement(
    topLevelClass = SollaRixActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SollaRixActivityInjector {
  /**
   * injectActivity() casts the generated component to this type, so it must stay installed in
   * ActivityComponent.
   */
  void inject(SollaRixActivity activity);
}
