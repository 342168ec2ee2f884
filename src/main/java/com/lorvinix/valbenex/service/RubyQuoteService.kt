/*
 * Mirrors the quote flow with RxJava Observables instead of suspend functions, plus calls for
 * addons by page id and for plans. Each call emits a single Response and completes. A non-2xx
 * status arrives as a Response rather than as onError, while transport failures do signal onError.
 * Paths without a leading slash resolve relative to the base URL. The addon-delete and order
 * routes start with "/api/" and resolve from the host root.
 */
package com.lorvinix.valbenex.service

import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.lorvinix.valbenex.service.response.active.GeneralAddonResponse
import com.valbenex.app.common.api.plan.ElmowPlan
import checkout.summary.CheckoutSummaryResponse
import app.placeorder.PlaceOrderResponse
import io.reactivex.Observable
import quote.QuoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import user.profile.AddressRequest
import java.util.ArrayList
import java.util.HashMap

interface RubyQuoteService {
    /**
     * Creates a quote from the typed address request.
     */
    @POST("v1/quotes")
    fun createQuoteObservable(@Body addressRequest: AddressRequest): Observable<Response<QuoteResponse>>

    /**
     * Posts to the same route as createQuoteObservable but takes an untyped map with nullable
     * values, so the caller builds the fields itself.
     */
    @POST("v1/quotes")
    fun createQuoteMap(@Body createQuoteRequest: HashMap<String, Any?>): Observable<Response<QuoteResponse>>

    @GET("v1/quotes/{quoteId}")
    fun getQuote(@Path("quoteId") quoteId: String): Observable<Response<QuoteResponse>>

    // Retrofit rejects wildcard types in the body parameter
    @JvmSuppressWildcards
    @PUT("v1/quotes/{quoteId}")
    fun updateQuoteObservable(
        @Path("quoteId") quoteId: String,
        @Body addressRequest: Map<String, Any?>
    ): Observable<Response<QuoteResponse>>

    /**
     * Uses the same path as getAddons, but the addOnPageId query selects a page, and the response
     * parses into a single GeneralAddonResponse instead of a list.
     */
    @GET("v1/quotes/{quoteId}/addons")
    fun getAddonsByIds(
        @Path("quoteId") quoteId: String,
        @Query("addOnPageId") addOnPageId: String
    ): Observable<Response<GeneralAddonResponse>>

    @GET("v1/quotes/{quoteId}/addons")
    fun getAddons(@Path("quoteId") quoteId: String): Observable<Response<List<AddonResponse>>>

    @DELETE("/api/v1/quotes/{quoteId}/addon")
    fun deleteAddOn(
        @Path("quoteId") quoteId: String,
        @Query("addonId") addonId: Int
    ): Observable<Response<Unit>>

    /**
     * Returns the schedule strings as an ArrayList for the given job type.
     */
    @GET("v1/schedules")
    fun getScheduleX(@Query("jobType") jobType: String): Observable<Response<ArrayList<String>>>


    /**
     * A null couponCode or autoApplyCoupon is omitted from the query.
     */
    @GET("v1/quotes/{quoteId}/summary")
    fun getCheckOutSummary(
        @Path("quoteId") quoteId: String,
        @Query("couponCode") couponCode: String?,
        @Query("autoApplyCoupon") autoApplyCoupon: Boolean?
    ): Observable<Response<CheckoutSummaryResponse>>

    /**
     * A null jobType omits the filter, so the request is just /quotes/{quoteId}/plans.
     */
    @GET("v1/quotes/{quoteId}/plans")
    fun getPlan(
        @Path("quoteId") quoteId: String,
        @Query("jobType") jobType: String?
    ): Observable<Response<List<ElmowPlan>>>


    // Retrofit rejects wildcard types in the body parameter
    @JvmSuppressWildcards
    @POST("/api/v1/quotes/{quoteId}/order")
    fun placeOrder(
        @Path("quoteId") quoteId: String,
        @Body redeemRequest: Map<String, Any?>
    ): Observable<Response<PlaceOrderResponse>>

}
