/*
 * Exposes job operations to callers by forwarding each request to JobRemoteDataSource, filling in
 * the customer id or email stored in UserPrefs where the remote call needs them. Suspend methods
 * return the remote Resource directly. Flow-returning methods are cold: nothing runs until a
 * collector subscribes. Each collection then emits a loading Resource first, makes one remote
 * call, and emits its result.
 */
package app.payments.repo

import javax.inject.Inject
import app.config.Configuration
import app.jobs.paging2.PaginatedJobResponse
import app.jobs.response.PaginatedRecurringJobResponse
import app.jobs.response.PriceDisclaimerResponse
import app.prefs.UserPrefs
import app.repo.remote.JobRemoteDataSource
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.profile.JobCancelRequest

class JobRepository @Inject constructor(
    private val remoteDataSource: JobRemoteDataSource,
    private val valbenexPreferences: UserPrefs
) {

    /**
     * The customer id is read from preferences at call time, so it reflects whatever the last
     * login stored. The remote result is returned unchanged.
     */
    suspend fun cancelJob(jobId: String): Resource<Unit> {
        val jobCancelRequest: JobCancelRequest =
            JobCancelRequest(jobId = jobId, customerId = valbenexPreferences.customerId)
        return remoteDataSource.cancelJob(jobCancelRequest = jobCancelRequest)
    }

    /**
     * Each new collector repeats the remote call, because the flow block runs again per
     * collection.
     */
    fun getActiveJobs(): Flow<Resource<PaginatedJobResponse>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getActiveJobs())
    }

    /**
     * Forwards to getCompletedJobs, passing page and limit unchanged without any range check.
     */
    suspend fun getPagedJobs(
        page: Int,
        limit: Int
    ): Resource<PaginatedJobResponse?> {
        return remoteDataSource.getCompletedJobs(
            page = page,
            limit = limit
        )
    }

    /**
     * The configuration lookup is keyed by the stored customer id, read when this method is
     * called.
     */
    suspend fun getAccountDetails(): Resource<Configuration?> {
        return remoteDataSource.getConfigurations(customerId = valbenexPreferences.customerId)
    }

    fun getJobDetailsById(id: String): Flow<Resource<JobResponse>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getJobDetailsById(jobId = id))
    }

    fun getLeavzPlan(
        addressId: String,
        leafAccumulation: String,
        jobType: String
    ): Flow<Resource<List<Plan?>?>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getLeavzPlan(
            addressId = addressId,
            leafAccumulation = leafAccumulation,
            jobType = jobType
        ))
    }

    /**
     * Nullable arguments are forwarded as null rather than replaced with defaults.
     */
    fun getOrderTotalPrice(
        jobId: String,
        addressId: String?,
        seasonLeaves: Int?,
        frequencyWeeks: Int?,
        discountCode: String?
    ): Flow<Resource<PriceDisclaimerResponse>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getOrderTotalPrice(
            jobId = jobId,
            addressId = addressId,
            seasonLeaves = seasonLeaves,
            frequencyWeeks = frequencyWeeks,
            discountCode = discountCode
        ))
    }

    fun getCytaVex(): Flow<Resource<PaginatedRecurringJobResponse>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getCytaVex())
    }

    fun resendEmail(jobId: String): Flow<Resource<Unit>> = flow {
        emit(Resource.loading())
        // The email is read only when the flow is collected, after the loading state has been
        // emitted. It is passed positionally as the second argument of resendEmail.
        val profileTitle = valbenexPreferences.email
        emit(remoteDataSource.resendEmail(jobId = jobId, profileTitle))
    }
}
