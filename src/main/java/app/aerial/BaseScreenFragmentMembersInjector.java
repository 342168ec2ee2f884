/*
 * Static setters that store each dependency straight into an AerialScheduleFragment field, which
 * must therefore be visible from this package. injectPreferences writes
 * fireBaseRemoteConfigHelper, not a preferences field; nulls are stored unchecked.
 */
package app.aerial;

import ap.b_2;

import app.analytics3.FirebaseEventsManager;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class BaseScreenFragmentMembersInjector implements b_2<AerialScheduleFragment> {
  public static void injectPreferences(AerialScheduleFragment instance, RemoteConfigSource  fireBaseRemoteConfigHelper) {
    instance.fireBaseRemoteConfigHelper = fireBaseRemoteConfigHelper;
  }

  public static void injectFireBaseEventsManager(AerialScheduleFragment instance, FirebaseEventsManager  fireBaseEventsManager) {
    instance.fireBaseEventsManager = fireBaseEventsManager;
  }
}
