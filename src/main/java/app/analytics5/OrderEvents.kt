/*
 * Builds the analytics events for the ordering flow. Most names are the job type's apiName plus a
 * step suffix, with the quote id as a quotation_id parameter. The landing event and an address
 * event without a quote carry no parameters. The price quote event is built as its own subtype.
 */
package app.analytics5

import com.valbenex.common.base.JobType
import tracking.TrackableEvent

object OrderEvents {

    /**
     * Unlike the other methods here, this returns a PriceQuoteEvent with an empty base name. The
     * price, detail and job type ride along as its own fields rather than as a name and parameter
     * list.
     */
    fun priceQuoteEvent(jobType: JobType, detail: String?, price: Number): PriceQuoteEvent {
        return PriceQuoteEvent(price, detail, jobType)
    }

    fun addonsEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_addons",
                listOf("quotation_id" to quoteId)
        )
    }

    /**
     * A null quote id gives a null parameter list, not an empty one, which is the same shape
     * landingEvent always produces.
     */
    fun addressEvent(jobType: JobType, quoteId: String?): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_address",
                if (quoteId != null) listOf("quotation_id" to quoteId) else null
        )
    }

    fun landingEvent(jobType: JobType): TrackableEvent {
        return TrackableEvent(jobType.apiName + "_landing", null)
    }

    fun notesEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_notes",
                listOf("quotation_id" to quoteId)
        )
    }

    fun orderSuccessEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_order_success",
                listOf("quotation_id" to quoteId)
        )
    }

    /**
     * The suffix is "placeorder" with no inner underscore, unlike "order_success"; trackers match
     * on the exact string.
     */
    fun placeOrderEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_placeorder",
                listOf("quotation_id" to quoteId)
        )
    }

    fun priceEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_price",
                listOf("quotation_id" to quoteId)
        )
    }

    fun scheduleEvent(jobType: JobType, quoteId: String): TrackableEvent {
        return TrackableEvent(
                jobType.apiName + "_schedule",
                listOf("quotation_id" to quoteId)
        )
    }

}
