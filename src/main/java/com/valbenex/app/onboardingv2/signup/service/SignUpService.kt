/*
 * Declares the Retrofit calls for generating and verifying OTPs, resetting a password and creating
 * a customer. Each call returns an Observable of the raw Response, so callers can check the HTTP
 * status as well as the body. The three POST calls take an untyped map as the request body.
 */
package com.valbenex.app.onboardingv2.signup.service

import customer.CustomerResponse
import io.reactivex.Observable
import auth.model.VerifyOtpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import kotlin.Unit

interface SignUpService {


    @POST("/api/v5/otp/generate")
    fun generateOTP(@Body hashMap: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Unit>>

    @POST("/api/v5/customers/reset_password")
    fun resetPassword(@Body hashMap: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Unit>>

    /**
     * The only GET here: all three values travel in the query string rather than in a body.
     */
    @GET("/api/v5/otp/verify")
    fun verifyOTP(
        @Query("country_code")
        countryCode: String,
        @Query("phone_number")
        mobile: String,
        @Query("otp")
        enteredOtp: String
    ): Observable<Response<VerifyOtpResponse>>

    @POST("/api/v5/customers")
    fun createCustomer(@Body hashMap: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<CustomerResponse>>
}
