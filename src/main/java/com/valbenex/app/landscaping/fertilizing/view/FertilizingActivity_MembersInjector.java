/*
 * A static setter that stores the FertilizingOrderPresenter straight into the activity's presenter
 * field, with no null check.
 */
package com.valbenex.app.landscaping.fertilizing.view;

import app.options.MembersInjector;

import app.fertilizing.flow.FertilizingOrderPresenter;

public final class FertilizingActivity_MembersInjector
    implements MembersInjector<FertilizingActivity> {
  public static void injectPresenter(FertilizingActivity activity, FertilizingOrderPresenter presenter) {
    activity.presenter = presenter;
  }
}
