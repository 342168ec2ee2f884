package events

import app.analytics2.AppsFlyerTracker
import app.analytics3.FirebaseEventsManager

/**
 * Pairs the AppsFlyer and Firebase trackers passed in at construction.
 */
class AnalyticsTracker (private val appsFlyerEventsManager: AppsFlyerTracker,
                        private val fireBaseEventsManager :FirebaseEventsManager
) {
}
