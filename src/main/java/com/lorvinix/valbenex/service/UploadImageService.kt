/*
 * Declares a multipart upload that sends an id part together with one image part and returns the
 * upload result.
 */
package com.lorvinix.valbenex.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import response.ImageUploadResult
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadImageService {
    /**
     * The id part is named "id" here, while the image part has no name in the annotation and so
     * carries its own name and filename inside MultipartBody.Part.
     */
    @Multipart
    @POST("/api/v2/upload_image")
    suspend fun uploadImage(
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<ImageUploadResult>


}
