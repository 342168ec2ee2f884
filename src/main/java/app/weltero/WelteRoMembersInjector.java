package app.weltero;

import ap.b_2;

import app.analytics5.AnalyticsProviders;

import com.lorvinix.valbenex.ui.order.weltero.WelteRoFragment;

public final class WelteRoMembersInjector implements b_2<WelteRoFragment> {
    public WelteRoMembersInjector() {
    }

    /**
     * Direct assignment from another package, so analytics must be public on
     * WelteRoFragment.
     */
    public static void injectNotesDependency(WelteRoFragment instance, AnalyticsProviders analyticsProviders) {
        instance.analytics = analyticsProviders;
    }
}
