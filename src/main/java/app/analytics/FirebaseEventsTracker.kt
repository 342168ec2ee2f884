/*
 * Turns tracked events into Firebase Analytics events and logs them. isTrackable rejects
 * TypedEvent, transform builds an AnalyticsEvent, and send writes it to the log and to
 * FirebaseAnalytics. The Android ID and anonymous ID are read once at construction and attached to
 * every non-price event.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics5.PriceQuoteEvent
import app.analytics5.SimpleEvent
import app.analytics5.TypedEvent
import logging.Logger
import tracking.EventTracker
import tracking.TrackableEvent

/**
 * Event tracking engine for Firebase services
 */
class FirebaseEventsTracker(context: Context, private val anonymousId: String) : EventTracker<AnalyticsEvent>() {

    private val androidId: String
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        // A null ANDROID_ID falls back to an empty string, so the field stays non-null.
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun isTrackable(event: TrackableEvent): Boolean {
        return event !is TypedEvent
    }

    override fun send(transformedEvent: AnalyticsEvent) {
        Logger.log("Event :: FireBaseEventsManager :: ${transformedEvent.eventName} :: ${transformedEvent.params}")
        firebaseAnalytics.logEvent(transformedEvent.eventName, transformedEvent.params)
    }

    override fun transform(event: TrackableEvent): AnalyticsEvent {
        // A price quote becomes a purchase in USD. It skips the event's own params and the device
        // IDs.
        if (event is PriceQuoteEvent) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, event.price.toDouble())
            params.putString("location", event.detail)
            params.putString("content_type", event.jobType.apiName)
            // The millisecond timestamp serves as the transaction ID, so two quotes logged in the
            // same millisecond share an ID.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, System.currentTimeMillis().toString())
            return AnalyticsEvent(FirebaseAnalytics.Event.PURCHASE, params)
        }

        val params = Bundle()
        if (event.params != null) {
            if (event.params?.isEmpty() == false) {
                event.params !!.forEach {
                    // Values that are not Int, Float, Double or String are dropped without notice.
                    when (val value = it.second) {
                        is Int -> params.putInt(it.first, value)
                        is Float -> params.putFloat(it.first, value)
                        is Double -> params.putDouble(it.first, value)
                        is String -> params.putString(it.first, value)
                    }
                }
            }
        }
        // These are written after the copied params, so an event param with either key is
        // overwritten.
        params.putString("android_id", androidId)
        params.putString("anonymous_id", anonymousId)
        // Only a SimpleEvent keeps its own name. Any other event is logged as "custom", with its
        // real name in "event_name".
        return if (event is SimpleEvent) {
            AnalyticsEvent(event.name, params)
        } else {
            params.putString("event_name", event.name)
            AnalyticsEvent("custom", params)
        }
    }

}
