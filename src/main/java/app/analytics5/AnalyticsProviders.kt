/*
 * Builds the list of analytics trackers for the shared event pipeline. Each tracker gets the
 * Application and one anonymous id, fetched once per createProviders call.
 */
package app.analytics5

import android.app.Application
import analytics.AppsFlyerEventsManager
import app.analytics.FirebaseEventsTracker
import app.prefs.UserPrefs
import tracking.BaseEventProviders
import tracking.EventTracker
import javax.inject.Inject

class AnalyticsProviders @Inject constructor(
        private val context: Application,
        private val getAnonymousID: AnonymousIdProvider,
        private val preferences: UserPrefs
) : BaseEventProviders() {

    override fun createProviders(): List<EventTracker<out Any>> {
        // Both trackers get this same id, so events sent through either can be matched to one
        // device.
        val anonymousId = getAnonymousID.getAnonymousId()

        return listOf(
                FirebaseEventsTracker(context, anonymousId),
                AppsFlyerEventsManager(context, anonymousId)
        )
    }
}
