/*
 * Static setter storing the given RemoteConfigSource, null included, directly into an
 * AddOnsFragment's remoteConfig field.
 */
package app.aerial;

import ap.b_2;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class RemoteConfigFragmentMembersInjector implements b_2<AddOnsFragment> {
  public static void injectRemoteConfig(AddOnsFragment instance, RemoteConfigSource  remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
