/*
 * Returns the schedule view-model key from ScheduleViewModelKeys after passing it through e_2.d.
 */
package app.jobs3;

import bp.c_2;
import bp.e_2;

public final class ScheduleViewModelKeyProvider implements c_2<String> {
  public static String getViewModelKeyProvided() {
    return e_2.d(ScheduleViewModelKeys.getViewModelKey());
  }
}
