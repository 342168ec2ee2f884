/*
 * Assigns an AnalyticsProviders to AddCardFragment's analytics field. Writing it from this package
 * requires that field to be public.
 */
package app.addcard.hilt;

import app.analytics5.AnalyticsProviders;

import com.lorvinix.valbenex.ui.payment.addcard.AddCardFragment;

public final class AddCardFragmentMembersInjector implements ap.b_2<AddCardFragment> {

  public static void injectDependency(AddCardFragment instance, AnalyticsProviders analyticsProvidersInject) {
    instance.analytics = analyticsProvidersInject;
  }

}
