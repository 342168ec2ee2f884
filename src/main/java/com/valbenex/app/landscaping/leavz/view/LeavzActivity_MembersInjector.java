/*
 * A static setter that stores the LeavzOrderPresenter straight into the activity's presenter
 * field, with no null check.
 */
package com.valbenex.app.landscaping.leavz.view;

import app.options.MembersInjector;

import app.checkout.summary.LeavzOrderPresenter;

public final class LeavzActivity_MembersInjector implements MembersInjector<LeavzActivity> {
  public static void injectPresenter(LeavzActivity activity, LeavzOrderPresenter presenter) {
    activity.presenter = presenter;
  }
}
