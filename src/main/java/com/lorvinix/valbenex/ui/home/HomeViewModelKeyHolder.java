/*
 * Adds the fully qualified HomeViewModel class name to Hilt's view-model key set, installed in the
 * activity-retained component.
 */
package com.lorvinix.valbenex.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class HomeViewModelKeyHolder {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.home.HomeViewModel";
  }
}
