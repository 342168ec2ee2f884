/*
 * Declares suspend Retrofit calls scoped to one customer id: fetching a web token, reading the
 * profile, logging out, posting a rating and updating profile fields. Each call returns a raw
 * Response for the caller to check.
 */
package com.lorvinix.valbenex.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import user.Customer
import user.WebToken
import user.profile.Rating
import user.profile.UpdateUserPropertyRequest

interface UserService {

    @GET("/api/v5/customers/{id}/token")
    suspend fun getWebToken(@Path("id") id: String): Response<WebToken>

    @GET("/api/v2/customers/{id}")
    suspend fun getUser(@Path("id") id: String): Response<Customer>

    /**
     * Sends no body, so the customer id in the path identifies the session to end.
     */
    @POST("/api/v2/customers/{id}/logout")
    suspend fun logout(@Path("id") id: String): Response<Unit>


    /**
     * Posts the Rating body under the customer path, for example /api/v4/customers/c1/rating.
     */
    @POST("/api/v4/customers/{id}/rating")
    suspend fun postRating(
        @Path("id") id: String, @Body rating: Rating
    ): Response<Unit>

    /**
     * PUTs an UpdateUserPropertyRequest to the same path that getUser reads, and the Unit result
     * discards any response body.
     */
    @PUT("/api/v2/customers/{id}")
    suspend fun updateCustomerDetails(
        @Path("id") id: String, @Body updateNameRequest: UpdateUserPropertyRequest
    ): Response<Unit>

}
