/*
 * Hilt entry point installed in the activity component.
 * CancelCustomQuoteActivityBase.injectActivity casts its component to this type to inject
 * CancelCustomQuoteActivity's fields.
 */
package com.valbenex.app.landscaping.cancelcustomquote.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelCustomQuoteActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CancelCustomQuoteActivityInjector {
  void injectCancelCustomQuoteActivity(CancelCustomQuoteActivity cancelCustomQuoteActivity);
}
