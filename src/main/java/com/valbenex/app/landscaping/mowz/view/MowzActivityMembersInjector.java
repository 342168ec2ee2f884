/*
 * Static setters that write directly to MowzActivity's fields: a UserPrefs into analytics and a
 * MowzOrderPresenter into presenter.
 */
package com.valbenex.app.landscaping.mowz.view;

import app.address2.MowzOrderPresenter;
import app.prefs.UserPrefs;

public final class MowzActivityMembersInjector implements ap.b_2<MowzActivity> {
  public static void injectAnalytics(MowzActivity instance, UserPrefs object) {
    instance.analytics = object;
  }

  public static void injectPresenter(MowzActivity instance, MowzOrderPresenter object) {
    instance.presenter = object;
  }
}
