/*
 * Declares a single Retrofit call that fetches lawn-size entries for an address. Both ids are sent
 * as query parameters and both are required, so neither can be null.
 */
package com.lorvinix.valbenex.service

import melrorix.LawnSizeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList

interface AddressServiceNode {
    @GET("/api/v2/addresses/lawn-size")
    suspend fun getLawnSize(
        @Query("addressId") addressId: String,
        @Query("placeId") placeId: String
    ): Response<ArrayList<LawnSizeResponse>>
}
