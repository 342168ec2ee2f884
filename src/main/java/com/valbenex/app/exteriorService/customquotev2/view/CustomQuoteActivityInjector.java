/*
 * Hilt entry point in ActivityComponent; CustomQuoteActivityBase casts its component to this
 * interface and calls injectActivity once per activity instance.
 */
package com.valbenex.app.exteriorService.customquotev2.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CustomQuoteActivity.class
)
@GeneratedEntryPoint
public interface CustomQuoteActivityInjector {
  void injectActivity(CustomQuoteActivity aCustomQuoteActivity);
}
