/*
 * Declares the method the activity component exposes for injecting TrimmingActivity;
 * HiltTrimmingActivityBase casts its component to this type to call it.
 */
package com.valbenex.app.landscaping.trimming.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrimmingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TrimmingActivityEntryPoint {
  void injectTrimmingActivity(TrimmingActivity trimmingActivity);
}
