/*
 * Declared in the activity component. CompletedJobDetailsHiltBase casts its component to this
 * interface and calls inject with itself as a CompletedJobDetailsActivity.
 */
package com.valbenex.app.jobs.compltedjob.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CompletedJobDetailsActivity.class
)
public interface CompletedJobDetailsEntryPoint {
  void inject(CompletedJobDetailsActivity activity);
}
