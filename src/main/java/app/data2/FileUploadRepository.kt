package app.data2

import android.app.Application
import app.di.factory.ResponseErrorTransformer
import app.pridelix.UploadResponse
import com.valbenex.app.services.FileUploadService
import io.reactivex.Observable
import java.io.File
import ls.c0_2
import ls.x_2
import ls.y_2

class FileUploadRepository(
        private val fileUploadService: FileUploadService,
        private val app: Application
) {
        fun uploadFile(custID:String,file: File): Observable<UploadResponse> {
            // Part named upload[datafile], keeping the file's own name, with the customer id sent
            // alongside.
            val requestFile = c0_2.Companion.a(file, x_2.e.b("multipart/form-data"))

            val body = y_2.c_2.c.c("upload[datafile]", file.name, requestFile)
            val cid = c0_2.Companion.d(y_2.k, custID)
            return fileUploadService.uploadFile(cid,body)
                    .subscribeOn(rq.a_2.b())
                    .observeOn(vp.a_2.a())
                    .compose(ResponseErrorTransformer<UploadResponse>())
    }

}
