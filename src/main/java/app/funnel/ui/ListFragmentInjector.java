/*
 * Writes the remote-config source straight into a ListFragment2's field, storing null as given.
 */
package app.funnel.ui;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class ListFragmentInjector implements ap.b_2<ListFragment2> {
  public static void injectRemoteConfig(ListFragment2 instance, RemoteConfigSource remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
