/*
 * Retrofit declarations of POST endpoints under /api/v4/jobs for quoting, creating, pricing and
 * scheduling jobs. Each call returns an RxJava Observable that wraps the full Retrofit Response,
 * so callers can read the status code and error body as well as the parsed payload.
 */
package com.valbenex.app.landscaping.veltatra.service

import io.reactivex.Observable
import mulch.MulchQuoteRepository.MulchQuoteRequest
import veltatra.DrivewayQuoteRepository.DrivewayQuoteBody
import veltatra.MulchJobRepository.MulchJobResponse
import veltatra.MulchScheduleRepository.MulchScheduleBody
import app.quote4.QuoteSummary
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface MulchService {
    /**
     * The quote call and the job-creation call take the same MulchQuoteRequest, so one request
     * object can be sent to both.
     */
    @POST("/api/v4/jobs/quote")
    fun mulchQuote(
        @Body body: MulchQuoteRequest
    ): Observable<Response<ArrayList<QuoteSummary>>>
    @POST("/api/v4/jobs")
    fun createMulchJob(@Body body: MulchQuoteRequest): Observable<Response<MulchJobResponse>>

    @POST("/api/v4/jobs/plan")
    fun mulchPrice(@Body body: DrivewayQuoteBody): Observable<Response<Any>>
    @POST("/api/v4/jobs/schedule")
    fun mulchSchedule(
        @Body body: MulchScheduleBody
    ): Observable<Response<ArrayList<String>>>

}
