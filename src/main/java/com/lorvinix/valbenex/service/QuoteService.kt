/*
 * Declares the coroutine-based quote flow: creating a quote from an address, reading and updating
 * it, managing its addons, listing schedules, fetching the checkout summary and placing the order.
 * Most paths have no leading slash, so Retrofit resolves them relative to the base URL path.
 * deleteAddOn and placeOrder start with "/api/", so they resolve from the host root and ignore any
 * path on the base URL.
 */
package com.lorvinix.valbenex.service

import com.lorvinix.valbenex.service.response.active.AddonResponse
import checkout.summary.CheckoutSummaryResponse
import app.placeorder.PlaceOrderResponse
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

interface QuoteService {
    /**
     * The address request body starts a new quote, and the returned QuoteResponse carries the id
     * that the later calls take as quoteId.
     */
    @POST("v1/quotes")
    suspend fun createQuote(@Body addressRequest: AddressRequest): Response<QuoteResponse>

    @GET("v1/quotes/{quoteId}")
    suspend fun getQuote(@Path("quoteId") quoteId: String): Response<QuoteResponse>

    @GET("v1/quotes/{quoteId}/addons")
    suspend fun getAddons(@Path("quoteId") quoteId: String): Response<List<AddonResponse>>

    // Retrofit rejects wildcard types in the body parameter
    @JvmSuppressWildcards
    @PUT("v1/quotes/{quoteId}")
    suspend fun updateQuote(
        @Path("quoteId") quoteId: String,
        @Body updateQuoteRequest: Map<String, Any>
    ): Response<QuoteResponse>

    /**
     * The addon id is sent as an integer query parameter, for example ?addonId=5.
     */
    @DELETE("/api/v1/quotes/{quoteId}/addon")
    suspend fun deleteAddOn(
        @Path("quoteId") quoteId: String,
        @Query("addonId") addonId: Int
    ): Response<Unit>

    @GET("v1/schedules")
    suspend fun getSchedule(@Query("jobType") jobType: String): Response<List<String>>

    /**
     * Both coupon arguments are optional. Passing null for both requests the plain summary, and
     * autoApplyCoupon = true adds ?autoApplyCoupon=true.
     */
    @GET("v1/quotes/{quoteId}/summary")
    suspend fun getCheckOutSummary(
        @Path("quoteId") quoteId: String,
        @Query("couponCode") couponCode: String?,
        @Query("autoApplyCoupon") autoApplyCoupon: Boolean?
    ): Response<CheckoutSummaryResponse>

    /**
     * cardToken is dropped from the query when null, but couponCode is non-null and is always
     * sent, even if empty.
     */
    @POST("/api/v1/quotes/{quoteId}/order")
    suspend fun placeOrder(
        @Path("quoteId") quoteId: String,
        @Query("cardToken") cardToken: String?,
        @Query("couponCode") couponCode: String
    ): Response<PlaceOrderResponse>


}
