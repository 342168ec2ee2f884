/*
 * Forwards each bus event to Firebase Analytics and AppsFlyer, adding device identifiers to its
 * bundle. Init subscribes, gets the Firebase instance and reads the Android id once. onEvent fills
 * the bundle, drops a non-empty email and picks the names. It logs to Firebase once the anonymous
 * id arrives or fails, then copies the bundle to AppsFlyer. logPurchase builds a purchase bundle
 * and publishes it on the bus.
 */
package app.analytics3

import javax.inject.Inject
import javax.inject.Singleton
import android.app.Application
import android.os.Bundle
import android.provider.Settings
import app.data2.DeviceIdentifier
import app.prefs.UserPrefs
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventBus
import events.EventListener
import io.reactivex.Single
import logging.Logger

/** One for the app: it subscribes to the process-wide event bus for good, so each event is logged once. */
@Singleton
class FirebaseEventsManager @Inject constructor(eventBus: EventBus, private val app:Application, private val valbenexPreferences: UserPrefs, private val getAnonymousId: DeviceIdentifier) : EventListener<BaseEvent> {
    private var firebaseAnalytics:FirebaseAnalytics? = null
    private val  androidId:String

    init{
        eventBus.subscribeToFirebaseEvents(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // A missing Android id is stored as an empty string, so the field stays non-null.
        androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    override fun onEvent(event: BaseEvent) {

        // The bundle is changed in place, so a null one is replaced first.
        if(event.bundle == null){
            event.bundle = Bundle()
        }

        event.bundle?.putString("android_id",androidId)

         val email = event.bundle?.getString("email")
         // Only a non-empty email is removed; an empty string is left in the bundle.
         if (email != null && email.isNotEmpty()) {
            event.bundle?.remove("email")
        }

        val eventName:String
        val firebaseEventId:String
        // A CustomEvent is logged to Firebase under the fixed id custom, with its real name in
        // event_name. For example, customName signup gives id custom, event_name signup and
        // AppsFlyer name signup.
        if(event is CustomEvent) {
            if(event.customName  == null) {
                eventName = event.eventName
                firebaseEventId = "custom"
                event.bundle?.putString("event_name",event.eventName)
            }
            else {
                eventName = event.customName!!
                firebaseEventId = "custom"
                event.bundle?.putString("event_name",event.customName)
            }
        }else{
            eventName = event.eventName
            firebaseEventId = event.eventName
        }

         val singleObserver: Single<String> = getAnonymousId.fetchDeviceId()
         singleObserver.subscribe({
             Logger.log("valbenex execute 1 ${event.eventName}")
             event.bundle?.putString("anonymous_id", it)
             firebaseAnalytics?.logEvent(firebaseEventId, event.bundle)
         },{
             // still log the event when the anonymous id can't be fetched
             firebaseAnalytics?.logEvent(firebaseEventId, event.bundle)
         })

         // send to appsflyer
        var map: MutableMap<String, Any?> = HashMap()

        event.bundle?.keySet()?.forEach { key ->
            map[key] = event.bundle?.get(key)
        }

        AppsFlyerLib.getInstance().logEvent(app, eventName,map)
        Logger.log("FireBaseEventsManager to Appsflyer $eventName")
    }

    fun logPurchase(value:Float,location:String?,jobtype:String){
        val bundle = Bundle()
        bundle.putString("currency","USD")
        bundle.putDouble("value",value.toDouble())
        bundle.putString("location",location)
        bundle.putString("content_type",jobtype)
        // The current time in milliseconds is the transaction id, so two purchases in the same
        // millisecond share one id.
        bundle.putString("transaction_id",System.currentTimeMillis().toString())
        EventBus.publish(BaseEvent(EventName.ECOMMERCE_PURCHASE,bundle ))
    }
}
