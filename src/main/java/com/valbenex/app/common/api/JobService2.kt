package com.valbenex.app.common.api

import app.jobs.rx.JobID
import app.quote4.QuoteSummary
import com.valbenex.app.common.api.plan.Plan
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList
import java.util.HashMap

/**
 * The v4 job calls of the driveway sealing and haul-away flows: creating a job, pricing a service
 * plan and quoting. Bodies are snake_case maps built with RequestKeys; where the job type is a
 * separate argument it travels as the `job_type` query parameter.
 */
interface JobService2 {
    @POST("/api/v4/jobs")
    fun createJob(@Body params: HashMap<String, Any>): Observable<Response<JobID>>

    @POST("/api/v4/jobs/plan")
    fun getServicePlan(
        @Query("job_type") jobType: String,
        @Body params: HashMap<String, Any>
    ): Observable<Response<Array<Plan>>>

    @POST("/api/v4/jobs/quote")
    fun getQuote(
        @Query("job_type") jobType: String,
        @Body jobData: HashMap<String, Any?>?
    ): Observable<Response<ArrayList<QuoteSummary>>>
}
