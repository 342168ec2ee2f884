package com.valbenex.app.exteriorService.daltemex.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects DalteMexActivity's fields; the activity component implements it.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DalteMexActivity.class
)
@GeneratedEntryPoint
public interface DalteMexActivityInjector {
  void injectActivity(DalteMexActivity dalteMexActivity);
}
