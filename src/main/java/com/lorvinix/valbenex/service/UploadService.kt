/*
 * Declares calls for uploading job images and for deleting images by URL. It offers the same
 * upload both as a suspend call and as an RxJava Completable.
 */
package com.lorvinix.valbenex.service

import io.reactivex.Completable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadService {
    /**
     * The job id and upload type travel as headers, and the type integer is sent as its decimal
     * text. Each element of the list becomes its own part.
     */
    @Multipart
    @POST("/api/v1/images/upload")
    suspend fun uploadFiles(
        @Header("job-id") id: String,
        @Header("upload-type") type: Int,
        @Part list: List<MultipartBody.Part>
    ): Response<Unit>


    /**
     * Same request as uploadFiles, but the Completable only completes or fails and discards the
     * response body.
     */
    @Multipart
    @POST("/api/v1/images/upload")
    fun uploadMultipleFiles(
        @Header("job-id") id: String,
        @Header("upload-type") type: Int,
        @Part list: List<MultipartBody.Part>
    ): Completable


    /**
     * All URLs go in a single image_urls query value, so the caller must join them into one
     * string.
     */
    @DELETE("/api/v1/images")
    fun deleteImages(@Query("image_urls") name: String): Completable
}
