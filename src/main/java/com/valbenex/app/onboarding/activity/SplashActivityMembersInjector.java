/*
 * Static setters, each copying one already-built dependency into a SplashActivity field, storing
 * it as given with no checks. Some target fields carry names that differ from their setters, so
 * trace values by field name.
 */
package com.valbenex.app.onboarding.activity;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

import app.di.factory.AdvertisingIdRepository;
import inject.MembersInjector;
import app.sharing2.BranchLinkResolver;
import app.prefs.LifetimePrefs;
import app.prefs.UserPrefs;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  public static void injectAdvertisingClient(SplashActivity instance,
      AdvertisingIdRepository advertisingClient) {
    instance.advertisingClient = advertisingClient;
  }

  public static void injectUserPreference(SplashActivity instance, UserPrefs userPreference) {
    // The value goes into valbenexPreference, not a field named after the setter.
    instance.valbenexPreference = userPreference;
  }

  public static void injectFireBaseRemoteConfigHelper(SplashActivity instance,
      RemoteConfigSource fireBaseRemoteConfigHelper) {
    instance.fireBaseRemoteConfigHelper = fireBaseRemoteConfigHelper;
  }

  public static void injectBranchInfo(SplashActivity instance, BranchLinkResolver branchInfo) {
    // The resolver is assigned to the field getBranchInfo, which is a field despite its
    // method-like name.
    instance.getBranchInfo = branchInfo;
  }

  public static void injectDeepLinkHandler(SplashActivity instance, DeepLinkNavigator deepLinkHandler) {
    // The target field is spelled deepLinkHanlder.
    instance.deepLinkHanlder = deepLinkHandler;
  }

  public static void injectLifetimePreference(SplashActivity instance,
      LifetimePrefs lifetimePreference) {
    instance.lifetimePreference = lifetimePreference;
  }
}
