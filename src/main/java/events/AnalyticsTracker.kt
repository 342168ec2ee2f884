/*
 * Receives the AppsFlyer and Firebase event managers by constructor injection and declares no
 * members.
 */
package events

import javax.inject.Inject
import app.analytics2.AppsFlyerTracker
import app.analytics3.FirebaseEventsManager

class AnalyticsTracker @Inject constructor(private val appsFlyerEventsManager: AppsFlyerTracker,
                        private val fireBaseEventsManager :FirebaseEventsManager
) {
}
