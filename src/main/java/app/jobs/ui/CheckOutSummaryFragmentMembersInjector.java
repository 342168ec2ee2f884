/*
 * Static setters that write analytics providers and user preferences straight into a
 * CheckOutSummaryFragment's fields, so those fields must be accessible from this package.
 */
package app.jobs.ui;

import ap.b_2;

import app.analytics5.AnalyticsProviders;
import app.prefs.UserPrefs;

import com.lorvinix.valbenex.ui.order.checkoutsummary.CheckOutSummaryFragment;

public final class CheckOutSummaryFragmentMembersInjector implements b_2<CheckOutSummaryFragment> {
  public static void injectAnalyticsProviders(CheckOutSummaryFragment instance, AnalyticsProviders analyticsProviders) {
    instance.analyticsProviders = analyticsProviders;
  }

  public static void injectUserPrefs(CheckOutSummaryFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
