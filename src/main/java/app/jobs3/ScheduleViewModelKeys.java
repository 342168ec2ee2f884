/*
 * Supplies the fully qualified ScheduleViewModel class name as an entry of Hilt's view-model key
 * set in the ActivityRetainedComponent. The string has to match that class's name exactly.
 */
package app.jobs3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({
    ActivityRetainedComponent.class})
public final class ScheduleViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.lorvinix.valbenex.ui.order.schedule.ScheduleViewModel";
  }
}
