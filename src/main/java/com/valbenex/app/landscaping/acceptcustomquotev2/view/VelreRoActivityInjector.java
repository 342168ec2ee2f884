package com.valbenex.app.landscaping.acceptcustomquotev2.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects VelreRoActivity's fields; the activity component implements it.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VelreRoActivity.class
)
@GeneratedEntryPoint
public interface VelreRoActivityInjector {
  void injectActivity(VelreRoActivity velreRoActivity);
}
