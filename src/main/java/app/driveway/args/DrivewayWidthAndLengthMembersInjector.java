/*
 * Sets one injected field on a DrivewayWidthAndLengthFragment through a static helper.
 */
package app.driveway.args;

import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.DrivewayWidthAndLengthFragment;

import app.analytics5.AnalyticsProviders;
import ap.b_2;

public final class DrivewayWidthAndLengthMembersInjector implements b_2<DrivewayWidthAndLengthFragment> {

  public static void injectNavigator(DrivewayWidthAndLengthFragment instance,
      AnalyticsProviders navigator) {
    // The parameter named navigator is an AnalyticsProviders and is written to the analytics field
    // as is.
    instance.analytics = navigator;
  }
}
