/*
 * Builds the driveway-step analytics events. Each name is the job type's apiName followed by a
 * fixed driveway suffix. Each event carries a single quotation_id parameter holding the quote id.
 */
package app.analytics5

import com.valbenex.common.base.JobType
import tracking.TrackableEvent

internal object DrivewayEvents {

    /**
     * With an apiName of "x", this yields the name "x_driveway_dimension" and the parameter list
     * [("quotation_id", quoteId)].
     */
    fun dimensionEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
            jobType.apiName + "_driveway_dimension",
            listOf("quotation_id" to quoteId)
        )
    }

    fun shapeEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
            jobType.apiName + "_driveway_shape",
            listOf("quotation_id" to quoteId)
        )
    }

    fun stakedEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
            jobType.apiName + "_driveway_staked",
            listOf("quotation_id" to quoteId)
        )
    }

    fun narrowEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
            jobType.apiName + "_driveway_narrow",
            listOf("quotation_id" to quoteId)
        )
    }

}
