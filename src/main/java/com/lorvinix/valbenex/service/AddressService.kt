/*
 * Declares the Retrofit endpoints for reading, creating, updating and deleting a customer's saved
 * addresses, each as a suspend call that returns the raw HTTP Response. Callers must check
 * isSuccessful themselves, because a non-2xx status does not throw. Listing, creating, fetching
 * and deleting use the version 5 address routes. Setting the default address and updating an
 * address use the version 2 routes under the customer.
 */
package com.lorvinix.valbenex.service

import com.lorvinix.valbenex.service.response.address.AddressResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import user.profile.CreateAddressRequest
import user.profile.UpdateAddressRequest

interface AddressService {
    @GET("/api/v5/addresses")
    suspend fun getAllAddress(): Response<List<AddressResponse>>

    @POST("/api/v5/addresses")
    suspend fun createAddress(@Body createAddressRequest: CreateAddressRequest): Response<AddressResponse>

    @GET("/api/v5/addresses/{address_id}")
    suspend fun getAddressById(@Path("address_id") addressId: String): Response<AddressResponse>

    /**
     * Needs both the customer id and the address id. With ids "c1" and "a1", this posts to
     * /api/v2/customers/c1/addresses/a1 with no body.
     */
    @POST("/api/v2/customers/{id}/addresses/{address_id}")
    suspend fun setDefaultAddress(
        @Path("id") customerId: String,
        @Path("address_id") addressId: String
    ): Response<Unit>


    /**
     * Uses the same customer-scoped path as setDefaultAddress, but with PUT and a JSON body. The
     * Unit result means any response body is discarded.
     */
    @PUT("/api/v2/customers/{id}/addresses/{address_id}")
    suspend fun updateAddress(
        @Path("id") customerId: String,
        @Path("address_id") addressId: String,
        @Body updateAddressRequest: UpdateAddressRequest
    ): Response<Unit>

    @DELETE("/api/v5/addresses/{address_id}")
    suspend fun deleteAddress(@Path("address_id") addressId: String): Response<Unit>
}
