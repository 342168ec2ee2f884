/*
 * Declares suspend Retrofit calls for jobs and recurring services: a ranged job list, a single
 * job's details, a recurring service's price, the recurring list and a request to resend a job
 * email. Nullable query arguments are dropped from the URL when null, so those filters are
 * optional.
 */
package com.lorvinix.valbenex.service

import com.lorvinix.valbenex.service.response.active.JobResponse
import app.jobs.paging2.PaginatedJobResponse
import app.jobs.response.PaginatedRecurringJobResponse
import app.jobs.response.PriceDisclaimerResponse
import user.profile.EmailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NodeJobService {

    /**
     * A null jobState leaves that parameter out, while start and end are always sent. For example,
     * getJobs(null, 0, 20) requests /api/v1/jobs/?start=0&end=20. The trailing slash in the path
     * is kept.
     */
    @GET("/api/v1/jobs/")
    suspend fun getJobs(
        @Query("jobState") jobState: String?,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): Response<PaginatedJobResponse>

    @GET("/api/v1/jobs/{id}")
    suspend fun getJobDetailsById(@Path("id") jobId: String): Response<JobResponse>


    /**
     * Each of the four pricing inputs is nullable and is added to the query only when set. A call
     * with only grassLength = 3 sends just ?grassLength=3.
     */
    @GET("/api/v1/recurrings/{id}/price")
    suspend fun getRecurringPrice(
        @Path("id") jobId: String, @Query(
            "addonIDs"
        ) addonIDs: String?,
        @Query("grassLength") grassLength: Int?,
        @Query("hoursOfService") hoursOfService: Int?,
        @Query("leafAccumulation") leafAccumulation: String?
    ): Response<PriceDisclaimerResponse>

    /**
     * Takes no paging arguments, unlike getJobs, although it returns a paginated response type.
     */
    @GET("/api/v1/recurrings")
    suspend fun getCytaVex(): Response<PaginatedRecurringJobResponse>

    /**
     * Posts an EmailRequest body to the job's resend route.
     */
    @POST("/api/v1/jobs/{jobId}/request-resend")
    suspend fun resendEmail(
        @Path("jobId") jobId: String,
        @Body request: EmailRequest
    ): Response<Unit>

}
