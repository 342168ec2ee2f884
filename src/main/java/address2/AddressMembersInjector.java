/*
 * A static helper that stores the given AnalyticsProviders in AddressFragment's analytics field.
 */
package address2;

import app.analytics5.AnalyticsProviders;
import ap.b_2;

import com.lorvinix.valbenex.ui.order.address.AddressFragment;

public final class AddressMembersInjector implements b_2<AddressFragment> {

    public static void injectPresenter(AddressFragment addressFragment, AnalyticsProviders analyticsProviders) {
        addressFragment.analytics = analyticsProviders;
    }
}
