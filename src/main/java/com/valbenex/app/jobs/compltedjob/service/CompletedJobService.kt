/*
 * Declares a Retrofit interface with two calls: one fetches a completed job's details for a given
 * customer, and the other posts a string map to send that job's receipt; each call returns an
 * RxJava Observable wrapping the full HTTP Response.
 */
package com.valbenex.app.jobs.compltedjob.service

import completedjob.CompletedJobResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import kotlin.Unit

interface CompletedJobService {
    @GET("/api/v5/customers/{customer_id}/jobs/{job_id}/details")
    fun getJobDetails(@Path("customer_id") customerId: String, @Path("job_id") jobId: String): Observable<Response<CompletedJobResponse>>

    @POST("/api/v5/jobs/{job_id}/send_receipt")
    fun sendReceipt(@Path("job_id") jobId: String, @Body map: Map<String, String>): Observable<Response<Unit>>
}
