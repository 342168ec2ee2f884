/*
 * Pairs a quote response with the job type it was requested for.
 */
package price.di

import com.valbenex.common.base.JobType
import quote.QuoteResponse

data class NewQuoteResponseWithJobType(
    val quoteResponse: QuoteResponse,
    val jobType: JobType
)
