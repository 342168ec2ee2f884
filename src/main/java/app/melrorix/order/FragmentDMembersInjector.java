/*
 * Static setter that writes a RemoteConfigSource straight into a GardenBedsFragment's
 * fireBaseRemoteConfigHelper field, storing null as given.
 */
package app.melrorix.order;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class FragmentDMembersInjector implements ap.b_2<GardenBedsFragment> {
  public static void injectRemoteConfig(GardenBedsFragment instance,
      RemoteConfigSource fireBaseRemoteConfigHelper) {
    instance.fireBaseRemoteConfigHelper = fireBaseRemoteConfigHelper;
  }
}
