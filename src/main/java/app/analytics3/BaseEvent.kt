/*
 * Event that carries its name and an optional, mutable bundle of parameters.
 */
package app.analytics3

import android.os.Bundle

open class BaseEvent(event: EventName, var bundle: Bundle? = null) : events.EventName(event.eventName){

}
