/*
 * Gives the check-out summary view model's fully qualified class name as its key in Hilt's
 * view-model map, in the activity-retained component.
 */
package app.jobs.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class CheckOutSummaryViewModelKey {
  @HiltViewModelMap.KeySet
  public static String viewModelClassName() {
    return "com.lorvinix.valbenex.ui.order.checkoutsummary.CheckOutSummaryViewModel";
  }
}
