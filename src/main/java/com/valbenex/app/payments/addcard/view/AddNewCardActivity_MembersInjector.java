/*
 * Stores the given CardSavePresenter in the activity's presenter field; a null presenter is stored
 * as given.
 */
package com.valbenex.app.payments.addcard.view;

import ap.b_2;

import app.payments.card.CardSavePresenter;

public final class AddNewCardActivity_MembersInjector implements b_2<AddNewCardActivity> {
  public static void injectDependency(AddNewCardActivity instance, CardSavePresenter presenter) {
    instance.presenter = presenter;
  }
}
