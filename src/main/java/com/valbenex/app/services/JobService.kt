/*
 * Declares the Retrofit endpoints for the job and quote flow: configurations, quotes and their
 * plans, add-ons and summaries, job creation, cancelling, editing, rescheduling, images, schedules
 * and banners. Most calls return an Observable Response. A few are suspend functions for coroutine
 * callers, and fire-and-forget calls return Completable.
 */
package com.valbenex.app.services

import quote.AddressInput
import app.api.job.JobEditRepository
import app.booking2.DalteMexDetails
import app.config.Configuration
import app.jobs.rx.JobID
import app.jobs2.JobScheduleRepository
import app.jobs4.JobCancelClient
import app.jobs4.JobRescheduleClient
import veltatra.MulchJobRepository
import app.order.summary.OrderSummary
import plan.PlanListResponse
import app.quote5.CustomQuoteResponse
import app.review.ReviewSubmitter
import banner2.BannerUIModel
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.app.jobs.model.Job
import io.reactivex.Completable
import io.reactivex.Observable
import model.service.ServiceDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import user.profile.JobCancelRequest
import user.WebToken

interface JobService {

    @GET("/api/v3/jobs/configurations")
    fun getConfiguration(@Query("customer_id") id: String): Observable<Response<Configuration>>

    /**
     * This is the same endpoint as getConfiguration, exposed as a suspend function that returns
     * the Response directly.
     */
    @GET("/api/v3/jobs/configurations")
    suspend fun getConfigurations(@Query("customer_id") id: String): Response<Configuration>


    @POST("/api/v2/jobs/{id}/review")
    fun submitReview(
        @Path("id") jobId: String?,
        @Body body: ReviewSubmitter.ReviewBody
    ): Completable

    /**
     * When jobType is null, Retrofit leaves the type parameter out of the URL.
     */
    @GET("/api/v5/quotes/{quoteId}/plans")
    fun getPlan(
        @Path("quoteId") quoteId: String,
        @Query("type") jobType:String?
    ): Observable<Response<List<Plan>>>

    /**
     * The leaf accumulation value is sent as a string query parameter.
     */
    @GET("/api/v5/jobs/plan")
    suspend fun getLeavzPlan(
        @Query("address_id") addressId : String,
        @Query("leaf_accumulation") leafCount:String,
        @Query("job_type") jobType : String
    ):Response<List<Plan>>


    @GET("/api/v5/quotes/{quoteId}")
    fun getQuote(@Path("quoteId") quoteId: String): Observable<Response<AddressInput>>

    @POST("/api/v5/jobs")
    fun createJob(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JobID>>

    @POST("/api/v5/quotes")
    fun createQuote(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AddressInput>>

    @PUT("/api/v5/quotes/{quoteId}")
    fun updateQuote(@Path("quoteId") quoteId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AddressInput>>

    @DELETE("/api/v5/quotes/{quoteId}/order_item/{orderItemID}")
    fun deleteOrdertItem(@Path("quoteId") quoteId: String,@Path("orderItemID") itemId: String): Observable<Response<Unit>>


    /**
     * Null coupon or autoApplyCoupon values are left out of the query string.
     */
    @GET("/api/v5/quotes/{quoteId}/order_summary")
    fun getOrderSummary(@Path("quoteId") quoteId: String,@Query("coupon_code") coupon:String?,@Query("auto_apply_coupon") autoApplyCoupon:Boolean?): Observable<Response<OrderSummary>>


    /**
     * This shares cancel_job with cancelPlowJob. It takes a JobCancelRequest and suits coroutine
     * callers, while cancelPlowJob takes a CancelBody and returns an Observable.
     */
    @POST("/api/v3/jobs/cancel_job")
    suspend fun cancelJob(
        @Body body : JobCancelRequest
    ):Response<Unit>

    @POST("/api/v3/jobs/cancel_job")
    fun cancelPlowJob(
        @Body body: JobCancelClient.CancelBody
    ): Observable<Response<Unit>>

    /**
     * Edits are sent to the recurrings resource under the given id.
     */
    @PUT("/api/v5/recurrings/{id}")
    fun editMowzJob(
        @Path("id") id: String,
        @Body body: JobEditRepository.EditJobBody
    ): Observable<Response<Unit>>

    @POST("/api/v3/jobs/reschedule_job")
    fun rescheduleValbenexJob(
        @Body body: JobRescheduleClient.RescheduleBody
    ): Observable<Response<Unit>>


    @POST("/api/v3/jobs/update_images")
    fun updateImages(
        @Body body: MulchJobRepository.UpdateImagesBody
    ): Completable

    @GET("/api/v5/job_types")
    fun getServingCustomJobTypes():Observable<Response<List<ServiceDetail>>>

    @GET("/api/v4/custom_quote/details/{id}")
    fun getCustomQuoteDetails(@Path("id") id: String, @Query("customer_id") customerId: String): Observable<Response<Job>>

    @GET("/api/v5/custom_quote/details/{id}")
    fun getCustomQuoteV5(@Path("id") id: String): Observable<Response<CustomQuoteResponse>>

    @GET("/api/v5/customers/{id}/token")
    fun getWebToken(@Path("id") id: String): Observable<Response<WebToken>>

    @GET("/api/v5/quotes/{quoteId}/add_ons")
    fun getAddons(@Path("quoteId") quoteId: String): Observable<Response<PlanListResponse>>

    @GET("/api/v4/jobs/power_washing_services")
    fun getPowerWashingServices(@Query("customer_id") id: String): Observable<Response<DalteMexDetails>>

    @GET("/api/v5/quotes/{quoteId}/temperatures")
    fun getSaltingTemperatures(@Path("quoteId") quoteId: String): Observable<Response<List<String>>>

    /**
     * This is a POST even though it reads data, since the schedule query travels in the body. It
     * returns a list of strings.
     */
    @POST("/api/v4/jobs/schedule")
    fun getJobSchedule(@Body body : JobScheduleRepository.JobScheduleBody) : Observable<Response<ArrayList<String>>>


    @GET("/api/v5/banners")
    fun getBanner(@Query("location") location:String,@Query("address_id") addressId:String?,@Query("job_type") jobType:String?): Observable<Response<BannerUIModel>>

    /**
     * Map values here are non-null Any, unlike the quote and job bodies, which allow null.
     */
    @PUT("/api/v5/banners/{banner_id}")
    fun updateBanner(@Path("banner_id") bannerId: String, @Body request: Map<String, @JvmSuppressWildcards Any>): Completable


}
