package tracking

/**
 * Hands every event to all trackers that [createProviders] returns. The trackers are created on
 * first use and then kept.
 */
abstract class BaseEventProviders {

    private val providers: List<EventTracker<out Any>> by lazy { createProviders() }

    abstract fun createProviders(): List<EventTracker<out Any>>

    fun track(event: TrackableEvent) {
        providers.forEach { it.track(event) }
    }

    /** Same as [track]. */
    fun logEvent(event: TrackableEvent) {
        track(event)
    }
}
