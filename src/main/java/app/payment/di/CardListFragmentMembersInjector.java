/*
 * Writes the given AnalyticsProviders reference directly into a CardListFragment's
 * analyticsProviders field, storing whatever is passed, null included, as is.
 */
package app.payment.di;

import ap.b_2;
import app.analytics5.AnalyticsProviders;

import com.lorvinix.valbenex.ui.payment.CardListFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardListFragmentMembersInjector implements b_2<CardListFragment> {

  public static void injectCardListMember(CardListFragment instance, AnalyticsProviders ep) {

    instance.analyticsProviders = ep;
  }
}
