package app.analytics3

import android.os.Bundle

class CustomEvent(event: EventName, bundle: Bundle? = null) :BaseEvent(event, bundle) {
     /**
      * When set, FirebaseEventsManager logs this name instead of eventName.
      */
     var customName : String? = null
 }
