/*
 * Declares, in the activity component, the one method that fills a VelreRoActivityLegacy's fields
 * when that activity is passed in.
 */
package com.valbenex.app.landscaping.velrero.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Targets VelreRoActivityLegacy; VelreRoLegacyHiltBase casts the activity
 * component to this interface.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VelreRoActivityLegacy.class
)
public interface VelreRoEntryPoint {
  void inject(VelreRoActivityLegacy activity);
}
