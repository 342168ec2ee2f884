package tracking

/**
 * One analytics service. [track] sends an event only when [isTrackable] accepts it, after
 * [transform] has turned it into the service's own event type [T].
 */
abstract class EventTracker<T> {

    abstract fun isTrackable(event: TrackableEvent): Boolean

    abstract fun transform(event: TrackableEvent): T

    abstract fun send(transformedEvent: T)

    fun track(event: TrackableEvent) {
        if (isTrackable(event)) {
            send(transform(event))
        }
    }
}
