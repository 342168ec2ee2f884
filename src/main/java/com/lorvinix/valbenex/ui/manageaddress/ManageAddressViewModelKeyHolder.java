/*
 * Places the fully qualified ManageAddressViewModel class name in Hilt's view-model key set,
 * installed in the activity-retained component.
 */
package com.lorvinix.valbenex.ui.manageaddress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ManageAddressViewModelKeyHolder {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.manageaddress.ManageAddressViewModel";
  }
}
