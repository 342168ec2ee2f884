/*
 * Assigns the supplied CardsPresenter to the activity's presenter field as given, including a null
 * value.
 */
package com.valbenex.app.payments.displaycards.view;

import ap.b_2;

import app.payments.cards2.CardsPresenter;

public final class ChoosePaymentActivity_MembersInjector implements b_2<ChoosePaymentActivity> {
  public static void injectDependency(ChoosePaymentActivity instance, CardsPresenter presenter) {
    instance.presenter = presenter;
  }
}
