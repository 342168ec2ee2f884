/*
 * Stores the given AnalyticsProviders in the analytics field of a NarrowBottomSheetFragment; a
 * null value is stored as is.
 */
package dalberio;

import app.analytics5.AnalyticsProviders;

import ap.b_2;

import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.narrowbottomsheet.NarrowBottomSheetFragment;

public final class DalbeRioMembersInjector implements b_2<NarrowBottomSheetFragment> {

  public static void injectFactory(NarrowBottomSheetFragment instance, AnalyticsProviders field) {
    instance.analytics = field;
  }
}
