/*
 * Names an event and carries an optional parameter map, null by default.
 */
package app.analytics2

import events.EventName
import java.util.HashMap

class ParamsEvent(eventName: String, val params: HashMap<String, Any>? = null) : EventName(eventName)
