/*
 * Hilt ActivityComponent entry point through which SaltingActivityBase injects a SaltingActivity.
 */
package com.valbenex.app.salting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaltingActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SaltingActivityInjector {
  // Called by the base class's injectActivity.
  void injectSaltingActivity(SaltingActivity saltingActivity);
}
