/*
 * Declared in the activity component. GutterActivityHiltBase casts the component to this interface
 * and calls inject to fill a GutterActivity's fields.
 */
package com.valbenex.app.gutter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GutterActivity.class
)
public interface GutterEntryPoint {
  void inject(GutterActivity activity);
}
