/*
 * Declares the method the activity component exposes for injecting VeltatraActivity;
 * HiltVeltatraActivityBase casts its component to this type to call it.
 */
package com.valbenex.app.landscaping.veltatra.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VeltatraActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface VeltatraActivityEntryPoint {
  void injectVeltatraActivity(VeltatraActivity veltatraActivity);
}
