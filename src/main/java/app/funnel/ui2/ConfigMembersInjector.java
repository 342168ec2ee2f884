/*
 * Stores the given RemoteConfigSource reference directly in a SquareFeetFragment's
 * remoteConfigHelper field through one static method; a null argument is stored unchanged.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class ConfigMembersInjector implements MembersInjector<SquareFeetFragment> {
  public static void injectRemoteConfigHelper(SquareFeetFragment instance, RemoteConfigSource remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
