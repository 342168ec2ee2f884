/*
 * Uploads a file and the customer id as a multipart request, subscribing on IO and delivering on
 * the main thread after ResponseErrorTransformer.
 */
package app.data2

import javax.inject.Inject
import android.app.Application
import app.di.factory.ResponseErrorTransformer
import upload.UploadedImage
import com.valbenex.app.services.FileUploadService
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FileUploadRepository @Inject constructor(
        private val fileUploadService: FileUploadService,
        private val app: Application
) {
        fun uploadFile(custID:String,file: File): Observable<UploadedImage> {
            // The body is made from the File itself, so the bytes are read when OkHttp writes the
            // request, not here.
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())

            // The part is named "upload[datafile]" and carries the file's own name as the
            // filename.
            val body = MultipartBody.Part.createFormData("upload[datafile]", file.name, requestFile)
            // The customer id is sent as a plain form-data field next to the file part.
            val cid = custID.toRequestBody(MultipartBody.FORM)
            return fileUploadService.uploadFile(cid,body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(ResponseErrorTransformer<UploadedImage>())
    }

}
