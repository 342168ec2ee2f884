/*
 * Turns app tracking events into AppsFlyer in-app events and logs them through one AppsFlyerLib
 * instance held for the life of this object. transform maps a PriceQuoteEvent to a purchase event
 * with revenue, content and currency fields. Any other event keeps its own name and params, plus
 * two device identifiers. send logs the event it is given and hands its name and parameters to
 * logEvent.
 */
package analytics

import android.app.Application
import android.provider.Settings
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import app.analytics5.PriceQuoteEvent
import app.analytics5.TypedEvent
import logging.Logger
import tracking.EventTracker
import tracking.TrackableEvent

class AppsFlyerEventsManager constructor(
        private val context: Application,
        private val getAnonymousID: String) : EventTracker<AppsFlyerEvent>() {

    override fun isTrackable(event: TrackableEvent): Boolean {
        // Any TypedEvent is rejected here, and every other event is accepted.
        return event !is TypedEvent
    }

    private val appsFlyer = AppsFlyerLib.getInstance()

    override fun send(transformedEvent: AppsFlyerEvent) {
        Logger.log("Event :: AppsFlyerEventsManager :: ${transformedEvent.eventName} :: ${transformedEvent.parameters}")
        appsFlyer.logEvent(context, transformedEvent.eventName, transformedEvent.parameters)
    }

    override fun transform(event: TrackableEvent): AppsFlyerEvent {
        return when (event) {
            is PriceQuoteEvent -> {
                val params = HashMap<String, Any>().apply {
                    put(AFInAppEventParameterName.REVENUE, event.price.toDouble())
                    put(AFInAppEventParameterName.CONTENT_TYPE, event.jobType.apiName)
                    // The content id is the clock time in milliseconds at transform time, so two
                    // quotes for one job get different ids.
                    put(AFInAppEventParameterName.CONTENT_ID, System.currentTimeMillis())
                    put(AFInAppEventParameterName.CURRENCY, "USD")
                }
                AppsFlyerEvent(AFInAppEventType.PURCHASE, params)
            }
            else -> {
                // A null params list starts empty; otherwise a mutable copy is made, so the added
                // pairs leave the event's own list unchanged.
                val eventAdditionalParameters = (event.params?.toMutableList() ?: mutableListOf<Pair<String, Any>>())
                        .apply {
                            // A null setting is stored as an empty string so that the map value is
                            // never null.
                            add("android_id" to (Settings.Secure.getString(context.contentResolver,
                                    Settings.Secure.ANDROID_ID) ?: ""))
                            add("anonymous_id" to getAnonymousID)
                        }.map { it.first to it.second }
                        .toMap()

                // toMap keeps the last value for a repeated key, so an event param named
                // android_id or anonymous_id is replaced by the values added above.
                AppsFlyerEvent(event.name, eventAdditionalParameters)
            }
        }
    }
}
