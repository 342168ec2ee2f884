/*
 * Static setters that hand each dependency to an ElectricMowzFragment by writing its field
 * directly. The fields must therefore be reachable from this package. Each method sets exactly one
 * field, and a null argument is stored as it is.
 */
package com.valbenex.app.landscaping.electricmowz.view;

import app.apprating.AppRatingDialogHelper;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

import configuration.GetConfiguration;

import app.options.MembersInjector;

import app.prefs.UserPrefs;

import app.sharing2.ReferralSharer;

public final class ElectricMowzFragment_MembersInjector
    implements MembersInjector<ElectricMowzFragment> {
  public static void injectAppRatingDialogHelper(ElectricMowzFragment fragment,
      AppRatingDialogHelper appRatingDialogHelper) {
    fragment.appRatingDialogHelper = appRatingDialogHelper;
  }

  public static void injectRemoteConfigSource(ElectricMowzFragment fragment,
      RemoteConfigSource remoteConfigSource) {
    fragment.remoteConfigSource = remoteConfigSource;
  }

  public static void injectGetConfiguration(ElectricMowzFragment fragment,
      GetConfiguration getConfiguration) {
    fragment.getConfiguration = getConfiguration;
  }

  /**
   * The setters do not depend on one another, so they may run in any order.
   */
  public static void injectReferralSharer(ElectricMowzFragment fragment,
      ReferralSharer referralSharer) {
    fragment.referralSharer = referralSharer;
  }

  public static void injectUserPrefs(ElectricMowzFragment fragment, UserPrefs userPrefs) {
    fragment.userPrefs = userPrefs;
  }
}
