/*
 * Sets a ScheduleFragment's analytics field to the given AnalyticsProviders through a static
 * helper and overwrites any earlier value. No null check is made, so a null argument is stored as
 * given.
 */
package app.jobs3;

import com.lorvinix.valbenex.ui.order.schedule.ScheduleFragment;

import ap.b_2;
import app.analytics5.AnalyticsProviders;

public final class ScheduleFragmentFieldInjector implements b_2<ScheduleFragment> {
  public static void injectFragmentField(ScheduleFragment instance, AnalyticsProviders fragmentField) {
    instance.analytics = fragmentField;
  }
}
