/*
 * Hilt entry point for the activity component, used by EmailAddressActivityBase to inject an
 * EmailAddressActivity when its context becomes available.
 */
package com.valbenex.app.enteremailaddress.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EmailAddressActivity.class
)
@GeneratedEntryPoint
public interface EmailAddressActivityInjector {
  void injectActivity(EmailAddressActivity arg);
}
