/*
 * Declares the entry point on the activity component that HiltOrderActivity casts its component
 * to, so it can inject an OrderActivity's fields.
 */
package com.lorvinix.valbenex.ui.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderActivityInjector {
  void injectActivity(OrderActivity orderActivity);
}
