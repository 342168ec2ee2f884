/*
 * Declares a POST and a GET for area data. Both use relative paths with no leading slash, so they
 * resolve under the base URL's path instead of the host root.
 */
package com.valbenex.app.services

import app.vision.model.VisionResultUpdate
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VisionService {

    @POST("address/area")
    fun updateVisionResult(
        @Body body: VisionResultUpdate
    ): Observable<Response<Unit>>

    /**
     * The address string is URL-encoded into the path. The body is read as an untyped Any.
     */
    @GET("address/{addressString}")
    fun getArea(@Path("addressString") addressStr:String): Observable<Response<Any>>
}
