/*
 * Assigns the fragment's analytics field directly from the given AnalyticsProviders. A null
 * argument is stored as is.
 */
package app.nav;

import com.lorvinix.valbenex.ui.order.valbenex.ValbenexSnowDepthFragment;

import app.analytics5.AnalyticsProviders;

public final class SnowDepthFragmentMembersInjector implements ap.b_2<ValbenexSnowDepthFragment> {
    public static void injectFragmentField(ValbenexSnowDepthFragment fragment, AnalyticsProviders analytics) {
        fragment.analytics = analytics;
    }
}
