/*
 * Declares Retrofit endpoints for a customer's address: a PUT that updates one address and a GET
 * for its property details, each wrapped in an Observable Response so callers can check the HTTP
 * status.
 */
package com.valbenex.app.services

import propertyform.PropertyDetail
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import user.profile.UpdateAddressRequest

interface AddressService {


    @PUT("/api/v2/customers/{id}/addresses/{address_id}")
    fun updateAddress(
        @Path("id") id: String,
        @Path("address_id") addressId: String,
        @Body body: UpdateAddressRequest
    ): Observable<Response<Unit>>

    /**
     * The body is parsed as a map from string keys to lists of PropertyDetail.
     */
    @GET("/api/v5/addresses/{address_id}/property_details")
    fun getPropertyDetails(@Path("address_id") addressId: String): Observable<Response<HashMap<String, ArrayList<PropertyDetail>>>>

}
