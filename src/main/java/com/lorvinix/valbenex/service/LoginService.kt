/*
 * Declares the login call, which posts to the customer login route with only an Authorization
 * header and no body.
 */
package com.lorvinix.valbenex.service

import customer.CustomerResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {
    /**
     * The argument is sent verbatim as the Authorization header value, so the caller must build
     * the complete value.
     */
    @POST("/api/v2/customers/login")
    suspend fun loginViaEmail(@Header("Authorization") encoded: String): Response<CustomerResponse>
}
