/*
 * Static setters that fill five DeeplinkActivity fields during injection. Each assigns its
 * argument directly with no null check. Method and parameter names differ from the fields they
 * set, so read each assignment's field and type.
 */
package com.valbenex.app.deeplink.view;

import app.prefs.LifetimePrefs;
import app.prefs.UserPrefs;

import app.sharing2.BranchLinkResolver;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;
import com.valbenex.app.onboarding.activity.DeepLinkNavigator;

public final class DeeplinkActivityMembersInjector implements ap.b_2<DeeplinkActivity> {
  public static void injectOnboardingNavigator(DeeplinkActivity instance,
      DeepLinkNavigator onboardingNavigator) {
    instance.deepLinkHandler = onboardingNavigator;
  }

  /**
   * Receives a BranchLinkResolver and stores it in branchInfo.
   */
  public static void injectDeeplinkRouter(DeeplinkActivity instance,
      BranchLinkResolver deeplinkRouter) {
    instance.branchInfo = deeplinkRouter;
  }

  /**
   * The LifetimePrefs argument ends up in lifeTimePreferences; nothing here tracks analytics.
   */
  public static void injectAnalyticsTracker(DeeplinkActivity instance,
      LifetimePrefs analyticsTracker) {
    instance.lifeTimePreferences = analyticsTracker;
  }

  /**
   * Sets valbenexPreferences from a UserPrefs.
   */
  public static void injectViewModelFactory(DeeplinkActivity instance,
      UserPrefs viewModelFactory) {
    instance.valbenexPreferences = viewModelFactory;
  }

  public static void injectRemoteConfigManager(DeeplinkActivity instance,
      RemoteConfigSource remoteConfigManager) {
    instance.remoteConfig = remoteConfigManager;
  }
}
