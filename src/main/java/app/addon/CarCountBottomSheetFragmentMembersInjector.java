/*
 * Stores an AnalyticsProviders in ValbenexAddonCarCountBottomSheetFragment's analytics field.
 * Writing it from another package requires that field to be public.
 */
package app.addon;

import app.analytics5.AnalyticsProviders;

import com.lorvinix.valbenex.ui.order.addon.ValbenexAddonCarCountBottomSheetFragment;

public final class CarCountBottomSheetFragmentMembersInjector implements ap.b_2<ValbenexAddonCarCountBottomSheetFragment> {

  public static void injectDependency(ValbenexAddonCarCountBottomSheetFragment instance, AnalyticsProviders analyticsProvidersInject) {
    instance.analytics = analyticsProvidersInject;
  }

}
