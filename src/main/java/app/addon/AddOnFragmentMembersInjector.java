/*
 * Assigns an AnalyticsProviders to AddOnFragment's analytics field. The cross-package write
 * requires that field to be public.
 */
package app.addon;

import app.analytics5.AnalyticsProviders;

import com.lorvinix.valbenex.ui.order.addon.AddOnFragment;

public final class AddOnFragmentMembersInjector implements ap.b_2<AddOnFragment> {

  public static void injectDependency(AddOnFragment instance, AnalyticsProviders analyticsProvidersInject) {
    instance.analytics = analyticsProvidersInject;
  }

}
