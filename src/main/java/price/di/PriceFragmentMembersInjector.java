/*
 * Assigns the given AnalyticsProviders to a PriceFragment's analytics field, replacing any value
 * already set there.
 */
package price.di;

import com.lorvinix.valbenex.ui.order.price.PriceFragment;

import app.analytics5.AnalyticsProviders;

public final class PriceFragmentMembersInjector implements ap.b_2<PriceFragment> {
  public static void injectPriceFragment(PriceFragment instance, AnalyticsProviders analytics) {
    instance.analytics = analytics;
  }
}
