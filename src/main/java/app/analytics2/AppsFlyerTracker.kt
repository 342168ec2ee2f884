/*
 * Bridges app analytics events to the AppsFlyer SDK. On construction it registers itself as a
 * listener for parameter events. Once a device id arrives, it sets that id as the customer user id
 * and starts the SDK. Each received event is then logged with its name and parameters, and a
 * purchase is published as such an event.
 */
package app.analytics2

import android.app.Application
import app.data2.DeviceIdentifier
import com.appsflyer.AppsFlyerLib
import events.EventBus
import events.EventListener
import java.util.HashMap

class AppsFlyerTracker(eventBus: EventBus,
                       val app: Application,
                       getAnonymousId: DeviceIdentifier) : EventListener<ParamsEvent> {

    init {
        eventBus.subscribeToAppsFlyerEvents(this)
        // AppsFlyer is started once the anonymous id is known; failures are ignored.
        getAnonymousId.fetchDeviceId()
                .subscribe({
                    AppsFlyerLib.getInstance().setCustomerUserId(it)
                    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, app)
                    AppsFlyerLib.getInstance().start(app)
                }) { }
    }

    override fun onEvent(event: ParamsEvent) {
        AppsFlyerLib.getInstance().logEvent(this.app, event.eventName, event.params)
    }

    fun trackPurchase(price: Float, jobtype: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["af_revenue"] = price
        hashMap["af_content_type"] = jobtype
        // Holds the current epoch milliseconds, so each purchase call produces a different content
        // id value.
        hashMap["af_content_id"] = System.currentTimeMillis()
        hashMap["af_currency"] = "USD"
        EventBus
            .publish(ParamsEvent("af_purchase", hashMap))
    }
}
