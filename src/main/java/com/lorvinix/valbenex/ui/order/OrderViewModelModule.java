/*
 * Contributes the fully qualified OrderViewModel class name as a string key to Hilt's view-model
 * key set in the activity-retained component.
 */
package com.lorvinix.valbenex.ui.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class OrderViewModelModule {
  @HiltViewModelMap.KeySet
  public static String orderViewModelKey() {
    return "com.lorvinix.valbenex.ui.order.OrderViewModel";
  }
}
