/*
 * Writes the given CustomQuotePresenter into the activity's presenter field; a null value is
 * stored as is.
 */
package com.valbenex.app.petwaste;

import ap.b_2;

import app.checkout.summary2.CustomQuotePresenter;

public final class PetWasteActivity_MembersInjector implements b_2<PetWasteActivity> {
  public static void injectDependency(PetWasteActivity instance, CustomQuotePresenter presenter) {
    instance.presenter = presenter;
  }
}
