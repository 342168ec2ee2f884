/*
 * Declares a multipart POST that uploads one file together with an id part and returns the
 * server's UploadedImage description.
 */
package com.valbenex.app.services

import upload.UploadedImage
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileUploadService {
    @Multipart
    @POST("/api/v2/upload_image")
    fun uploadFile(@Part("id") id: RequestBody,  @Part file: MultipartBody.Part): Observable<Response<UploadedImage>>
}
