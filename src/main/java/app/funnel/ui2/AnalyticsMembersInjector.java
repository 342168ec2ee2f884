/*
 * Stores the given RemoteConfigSource reference directly in an AddOnsFragment's remoteConfig field
 * through one static method, with no null check.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class AnalyticsMembersInjector implements MembersInjector<AddOnsFragment> {
  public static void injectConfig(AddOnsFragment instance, RemoteConfigSource config) {
    instance.remoteConfig = config;
  }
}
