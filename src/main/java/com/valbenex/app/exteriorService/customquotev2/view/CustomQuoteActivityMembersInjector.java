/*
 * Static helper that assigns the given CustomQuotePresenter to the activity's presenter field
 * during injection, with no null check.
 */
package com.valbenex.app.exteriorService.customquotev2.view;

import app.quote6.CustomQuotePresenter;

public final class CustomQuoteActivityMembersInjector implements ap.b_2<CustomQuoteActivity> {
  public static void injectPresenter(CustomQuoteActivity instance,
      CustomQuotePresenter presenter) {
    instance.presenter = presenter;
  }
}
