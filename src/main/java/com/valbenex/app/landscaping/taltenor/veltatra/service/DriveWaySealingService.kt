/*
 * Declares a Retrofit GET call that sends the customer id as the customer_id query parameter. It
 * emits one Response that wraps a list of strings.
 */
package com.valbenex.app.landscaping.taltenor.veltatra.service

import io.reactivex.Single
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DriveWaySealingService {

    @GET("/api/v4/jobs/custom_edging_list")
    fun getCustomEdging(@Query("customer_id") customerId: String): Single<Response<ArrayList<String>>>

}
