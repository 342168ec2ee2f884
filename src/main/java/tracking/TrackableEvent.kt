package tracking

/**
 * An analytics event as the app raises it: a name and optional (key, value) parameters. Each
 * [EventTracker] turns it into its own service's format.
 */
open class TrackableEvent(val name: String, val params: List<Pair<String, Any>>?)
