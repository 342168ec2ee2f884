/*
 * Static setters that each assign one dependency straight to a ReferralSuccessFragment field: the
 * app rating helper, remote config source, configuration, referral sharer and user prefs. Each one
 * only writes its field, with no null check or ordering between them. Because the writes are
 * direct field access from another class, the target fields cannot be private.
 */
package com.valbenex.app.landscaping.mowz.view;

import app.apprating.AppRatingDialogHelper;
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;
import app.prefs.UserPrefs;
import app.sharing2.ReferralSharer;
import configuration.GetConfiguration;

public final class ReferralSuccessFragmentMembersInjector implements ap.b_2<ReferralSuccessFragment> {
  public static void injectAppRatingDialogHelper(ReferralSuccessFragment instance, AppRatingDialogHelper object) {
    instance.appRatingDialogHelper = object;
  }

  public static void injectRemoteConfigSource(ReferralSuccessFragment instance, RemoteConfigSource object) {
    instance.remoteConfigSource = object;
  }

  /**
   * The field is named configuration but receives a GetConfiguration instance.
   */
  public static void injectConfiguration(ReferralSuccessFragment instance, GetConfiguration object) {
    instance.configuration = object;
  }

  public static void injectReferralSharer(ReferralSuccessFragment instance, ReferralSharer object) {
    instance.referralSharer = object;
  }

  public static void injectUserPrefs(ReferralSuccessFragment instance, UserPrefs object) {
    instance.userPrefs = object;
  }
}
