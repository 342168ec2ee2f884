/*
 * Declares the one injection method that the activity component carries, because it is installed
 * in ActivityComponent.
 */
package com.valbenex.app.landscaping.fertilizing.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FertilizingActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface FertilizingActivityEntryPoint {
  // FertilizingActivityBase.inject() calls this on the component cast to this type.
  void injectActivity(FertilizingActivity activity);
}
