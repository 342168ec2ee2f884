/*
 * Assigns the given user prefs directly to a ScheduleFragment2's field, null included.
 */
package app.funnel.ui;

import app.prefs.UserPrefs;

public final class SettingsFragmentInjector implements ap.b_2<ScheduleFragment2> {
  public static void injectUserPrefs(ScheduleFragment2 instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
