/*
 * Contributes the fully qualified SollaRixHostViewModel class name to Hilt's view-model key set in
 * the activity-retained component.
 */
package com.lorvinix.valbenex.ui.sollarix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class SollaRixHostViewModelKeyHolder {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.sollarix.SollaRixHostViewModel";
  }
}
