/*
 * A TrackableEvent identified by its name, with parameters defaulting to none.
 */
package app.analytics5

import tracking.TrackableEvent

internal class SimpleEvent(eventName: String, list: List<Pair<String, Any>>? = null) : TrackableEvent(eventName, list)
