/*
 * A TrackableEvent that also holds a private type string; callers pass the job's apiName.
 */
package app.analytics5

import tracking.TrackableEvent

internal class TypedEvent(private val eventType: String, name: String, list: List<Pair<String, Any>>?) : TrackableEvent(name, list)
