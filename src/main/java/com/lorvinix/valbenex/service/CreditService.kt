/*
 * Declares credit, coupon and lawn-size calls and mixes two call styles. The lawn-size calls
 * return RxJava Observables, which need an RxJava call adapter on the Retrofit instance. The
 * redeem and coupon calls are suspend functions.
 */
package com.lorvinix.valbenex.service

import coupon.CouponCode
import io.reactivex.Observable
import melrorix.LawnSizeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import user.profile.RedeemGiftCodeRequest
import app.contact.ErrorBody
import java.util.HashMap

interface CreditService {
    /**
     * Unlike the other routes here, this path has no version segment, and it carries the address
     * id in the path.
     */
    @GET("/api/{addressID}/lawn-size")
    fun getLawnSizes(@Path("addressID") addressId: String): Observable<Response<List<LawnSizeResponse>>>

    /**
     * The body is a map from string keys to integers, sent as a PATCH to the same path that
     * getLawnSizes reads.
     */
    @PATCH("/api/{addressID}/lawn-size")
    fun updateLawnSize(
        @Path("addressID") addressId: String,
        @Body body: HashMap<String, Int>
    ): Observable<Response<Unit>>

    /**
     * The success body is also parsed as ErrorBody.
     */
    @POST("/api/v1/credits/redeem")
    suspend fun redeem(@Body redeemGiftCodeRequest: RedeemGiftCodeRequest): retrofit2.Response<ErrorBody>

    @GET("/api/v1/coupons")
    suspend fun getUserCoupons(@Query("jobId") jobId: String): retrofit2.Response<List<CouponCode>>

    /**
     * The jobId argument fills the {id} path segment, for example /api/v1/coupons/j1.
     */
    @POST("/api/v1/coupons/{id}")
    suspend fun selectCoupons(@Path("id") jobId: String): Response<Unit>
}
