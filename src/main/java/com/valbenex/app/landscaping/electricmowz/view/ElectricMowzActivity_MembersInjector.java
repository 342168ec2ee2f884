/*
 * Static setters that write an activity's presenter and UserPrefs fields directly, with no null
 * check.
 */
package com.valbenex.app.landscaping.electricmowz.view;

import app.options.MembersInjector;

import mowing.ElectricMowzOrderPresenter;

import app.prefs.UserPrefs;

public final class ElectricMowzActivity_MembersInjector
    implements MembersInjector<ElectricMowzActivity> {
  public static void injectUserPrefs(ElectricMowzActivity activity, UserPrefs userPrefs) {
    // The UserPrefs instance is stored in the field named helper.
    activity.helper = userPrefs;
  }

  public static void injectPresenter(ElectricMowzActivity activity, ElectricMowzOrderPresenter presenter) {
    activity.presenter = presenter;
  }
}
