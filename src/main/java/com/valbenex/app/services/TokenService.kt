/*
 * Exposes the same auth-token POST in three forms. One returns a Call for synchronous or enqueued
 * use, one returns an Observable Response, and one is a suspend function that returns the
 * Response. All send the same request body and parse an OtpResponse.
 */
package com.valbenex.app.services

import app.data2.SessionTokenRepository
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import user.OtpResponse

interface TokenService {

    @POST("/api/customer/auth-token")
    fun getSessionToken(@Body body: SessionTokenRepository.TokenRequestBody): Call<OtpResponse>

    @POST("/api/customer/auth-token")
    fun getSessionTokenAsync(@Body body: SessionTokenRepository.TokenRequestBody): Observable<Response<OtpResponse>>

    @POST("/api/customer/auth-token")
    suspend fun getSessionTokenCoroutine(@Body body: SessionTokenRepository.TokenRequestBody): Response<OtpResponse>
}
