/*
 * Static setter that writes a RemoteConfigSource straight into an AddonFragment's
 * fireBaseRemoteConfigHelper field, storing null as given.
 */
package app.melrorix.order;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class FragmentAMembersInjector implements ap.b_2<AddonFragment> {
  public static void injectRemoteConfig(AddonFragment instance, RemoteConfigSource fireBaseRemoteConfigHelper) {
    instance.fireBaseRemoteConfigHelper = fireBaseRemoteConfigHelper;
  }
}
