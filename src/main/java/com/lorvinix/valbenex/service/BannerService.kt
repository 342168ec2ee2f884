/*
 * Declares Retrofit calls that fetch a banner for a screen location, address and job type, and
 * that send back a user's answers to a banner by its id.
 */
package com.lorvinix.valbenex.service

import banner2.BannerUIModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface BannerService {
    /**
     * All three query values are non-null, so each is always sent, for example
     * ?location=x&address_id=y&job_type=z.
     */
    @GET("/api/v5/banners")
    suspend fun fetchBanner(
        @Query("location") location: String,
        @Query("address_id") addressId: String,
        @Query("job_type") jobType: String
    ): Response<BannerUIModel>

    /**
     * The answer map is serialized as the JSON body by whatever converter is registered.
     */
    @PUT("/api/v5/banners/{bannerId}")
    suspend fun updateBannerAnswer(
        @Path("bannerId") bannerId: String,
        @Body userAnswers: HashMap<String, Any>
    ): Response<Unit>
}
