/*
 * Exposes job operations as suspend functions, each wrapping one service call in the inherited
 * getResult. Listing, details, pricing, getCytaVex and email resends go to NodeJobService, while
 * cancelling, configurations and getLeavzPlan go to JobService. No state is kept between calls
 * beyond the two injected services.
 */
package app.repo.remote

import javax.inject.Inject
import com.lorvinix.valbenex.service.NodeJobService
import com.valbenex.app.services.JobService
import com.valbenex.common.base.BaseDataSource
import user.profile.EmailRequest
import user.profile.JobCancelRequest

class JobRemoteDataSource @Inject constructor(
    private val nodeJobService: NodeJobService,
    private val jobService: JobService,
) : BaseDataSource() {

    suspend fun cancelJob(jobCancelRequest: JobCancelRequest) =
        getResult { jobService.cancelJob(jobCancelRequest) }

    /**
     * Passes a null status filter, page 0 and a fixed limit of 20, so callers cannot choose a
     * page.
     */
    suspend fun getActiveJobs() =
        getResult { nodeJobService.getJobs(null, 0, 20) }

    suspend fun getCompletedJobs(page: Int, limit: Int) =
        getResult {
            // The statuses go as one comma-separated string, and page and limit pass through
            // unchanged from the caller.
            nodeJobService.getJobs(
                "finished,request_cancelled,cancelled,declined,processing",
                page,
                limit
            )
        }

    suspend fun getConfigurations(customerId: String) =
        getResult { jobService.getConfigurations(customerId) }

    suspend fun getJobDetailsById(jobId: String) =
        getResult { nodeJobService.getJobDetailsById(jobId) }

    suspend fun getLeavzPlan(
        addressId: String,
        leafAccumulation: String,
        jobType: String,
    ) = getResult { jobService.getLeavzPlan(addressId, leafAccumulation, jobType) }

    /**
     * The arguments go to getRecurringPrice in this order; null ones are left out of the query.
     */
    suspend fun getOrderTotalPrice(
        jobId: String,
        addressId: String?,
        seasonLeaves: Int?,
        frequencyWeeks: Int?,
        discountCode: String?
    ) = getResult {
        nodeJobService.getRecurringPrice(
            jobId, addressId, seasonLeaves, frequencyWeeks, discountCode
        )
    }

    suspend fun getCytaVex() = getResult { nodeJobService.getCytaVex() }

    /**
     * Wraps the address in an EmailRequest body for the given job.
     */
    suspend fun resendEmail(jobId: String, email: String) =
        getResult { nodeJobService.resendEmail(jobId, EmailRequest(email)) }
}
