/*
 * Stores the given RemoteConfigSource reference directly in a StoriesFragment's remoteConfigHelper
 * field through one static method; null is stored unchanged.
 */
package app.funnel.ui2;

import ap.MembersInjector;

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource;

public final class WebMembersInjector implements MembersInjector<StoriesFragment> {
    public static void injectRemoteConfigHelper(StoriesFragment instance, RemoteConfigSource remoteConfigHelper) {
        instance.remoteConfigHelper = remoteConfigHelper;
    }
}
