package app.data2

import android.app.Application
import app.di.factory.ResponseErrorTransformer
import app.pridelix.UploadResponse
import com.valbenex.app.services.FileUploadService
import io.reactivex.Observable
import java.io.File
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

class FileUploadRepository(
        private val fileUploadService: FileUploadService,
        private val app: Application
) {
        fun uploadFile(custID:String,file: File): Observable<UploadResponse> {
            // Part named upload[datafile], keeping the file's own name, with the customer id sent
            // alongside.
            val requestFile = RequestBody.Companion.a(file, MediaType.e.b("multipart/form-data"))

            val body = MultipartBody.Part.c.c("upload[datafile]", file.name, requestFile)
            val cid = RequestBody.Companion.d(MultipartBody.k, custID)
            return fileUploadService.uploadFile(cid,body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(ResponseErrorTransformer<UploadResponse>())
    }

}
