/*
 * Declares Retrofit endpoints for customer data: user attributes, reading and updating a customer,
 * registering push tokens and sending invites. Every call except the token update is wrapped in an
 * Observable Response, so callers see the status code and body.
 */
package com.valbenex.app.services

import app.data2.CustomerUpdateRepository
import app.data2.TokenBody
import app.invite.InviteRepository
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import user.Customer

interface CustomerService {

    @GET("/api/v5/user_attributes")
    fun getUserAttributes(): Observable<Response<HashMap<String, String>>>

    @GET("/api/v2/customers/{id}")
    fun getCustomer(@Path("id") id: String): Observable<Response<Customer>>

    @PUT("/api/v2/customers/{id}")
    fun updateCustomerDetails(
        @Path("id") id: String,
        @Body model: CustomerUpdateRepository.CustomerUpdateBody
    ): Observable<Response<Unit>>

    /**
     * Returns a Completable, so no body is read and only success or failure reaches the caller.
     */
    @POST("/api/v2/customers/{id}/update_tokens")
    fun updatePushToken(@Path("id") id: String, @Body body: TokenBody): Completable

    @POST("/api/v5/invite")
    fun inviteUser(@Body body: InviteRepository.InviteBody): Observable<Response<Unit>>
}
