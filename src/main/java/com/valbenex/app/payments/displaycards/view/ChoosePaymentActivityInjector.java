/*
 * Entry point installed in Hilt's ActivityComponent that ChoosePaymentActivityBase uses to inject
 * a ChoosePaymentActivity.
 */
package com.valbenex.app.payments.displaycards.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChoosePaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ChoosePaymentActivityInjector {
  // Performs field injection; it is invoked from the base class's injectActivity.
  void injectChoosePaymentActivity(ChoosePaymentActivity choosePaymentActivity);
}
