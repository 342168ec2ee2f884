/*
 * Hilt entry point in the activity component. HaulAwayActivityBase.inject casts its component to
 * this type to inject HaulAwayActivity's fields once.
 */
package com.valbenex.app.landscaping.common.customquote.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HaulAwayActivity.class
)
@GeneratedEntryPoint
public interface HaulAwayActivityInjector {
  void injectActivity(HaulAwayActivity haulAwayActivity);
}
