package app.analytics5

import tracking.TrackableEvent

/**
 * These names use a fixed "valbenex_" prefix that does not depend on a job type, unlike the other
 * event groups.
 */
internal object WhiteGloveEvents {


    fun whiteGloveContinueEvent(quoteId: String): TrackableEvent {
        return TrackableEvent(
                "valbenex_white_glove_continue",
                listOf("quotation_id" to quoteId)
        )
    }

    fun depthEvent(quoteId: String): TrackableEvent {
        return TrackableEvent(
                "valbenex_depth",
                listOf("quotation_id" to quoteId)
        )
    }

    fun whiteGloveEvent(quoteId: String): TrackableEvent {
        return TrackableEvent(
                "valbenex_white_glove",
                listOf("quotation_id" to quoteId)
        )
    }

}
