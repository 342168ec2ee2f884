package app.repo.remote

import com.lorvinix.valbenex.service.NodeJobService
import com.valbenex.app.services.JobService
import com.valbenex.common.base.BaseDataSource
import user.profile.EmailRequest
import user.profile.JobCancelRequest

class JobRemoteDataSource(
    private val nodeJobService: NodeJobService,
    private val jobService: JobService,
) : BaseDataSource() {

    suspend fun cancelJob(request: JobCancelRequest) =
        getResult { jobService.cancelJob(request) }

    /**
     * Passes a null status and a fixed page 0 of size 20, so only one page is ever requested.
     */
    suspend fun getActiveJobs() =
        getResult { nodeJobService.getJobs(null, 0, 20) }

    suspend fun getCompletedJobs(page: Int, pageSize: Int) =
        getResult {
            // All statuses go as one comma-separated string; adding a status means editing this
            // literal.
            nodeJobService.getJobs(
                "finished,request_cancelled,cancelled,declined,processing",
                page,
                pageSize
            )
        }

    suspend fun getConfigurations(disclaimer: String) =
        getResult { jobService.getConfigurations(disclaimer) }

    suspend fun getJobDetailsById(id: String) =
        getResult { nodeJobService.getJobDetailsById(id) }

    suspend fun getLeavzPlan(
        lat: String,
        lng: String,
        address: String,
    ) = getResult { jobService.getLeavzPlan(lat, lng, address) }

    /**
     * Coordinates are nullable Ints, so callers must round or truncate fractional degrees before
     * calling.
     */
    suspend fun getOrderTotalPrice(
        type: String,
        cartId: String,
        latitude: Int?,
        longitude: Int?,
        vendorId: String
    ) = getResult {
        nodeJobService.getRecurringPrice(
            type, cartId, latitude, longitude, vendorId
        )
    }

    suspend fun getCytaVex() = getResult { nodeJobService.getCytaVex() }

    suspend fun resendEmail(id: String, email: String) =
        getResult { nodeJobService.resendEmail(id, EmailRequest(email)) }
}
