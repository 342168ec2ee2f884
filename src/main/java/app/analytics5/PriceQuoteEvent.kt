/*
 * Carries the quoted price, an optional detail and the job type, with an empty event name.
 */
package app.analytics5

import com.valbenex.common.base.JobType
import tracking.TrackableEvent

class PriceQuoteEvent(val price:Number, val detail:String?, val jobType: JobType) : TrackableEvent("", null)
