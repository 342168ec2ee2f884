/*
 * Sets the activity's presenter field to the given CheckoutPresenter2; a null presenter is stored
 * as passed.
 */
package com.valbenex.app.salting;

import ap.b_2;

import app.checkout.CheckoutPresenter2;

public final class SaltingActivity_MembersInjector implements b_2<SaltingActivity> {
  public static void injectDependency(SaltingActivity instance, CheckoutPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
