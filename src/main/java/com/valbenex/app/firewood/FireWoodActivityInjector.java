package com.valbenex.app.firewood;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects FireWoodActivity's fields; the activity component implements it.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FireWoodActivity.class
)
@GeneratedEntryPoint
public interface FireWoodActivityInjector {
  void injectActivity(FireWoodActivity fireWoodActivity);
}
