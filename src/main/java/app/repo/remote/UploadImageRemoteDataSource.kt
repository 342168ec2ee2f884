/*
 * Sends images to the server through two injected services, wrapping each call in getResult so
 * callers get a Resource back. uploadImage posts one file with an order id as multipart parts.
 * uploadAllPhotos turns file paths into numbered "images" parts via createImagePart and sends them
 * with the order type's leadDays. The Application serves only to look up each file's MIME type.
 */
package app.repo.remote

import android.app.Application
import android.net.Uri
import app.orders.OrderType
import response.ImageUploadResult
import com.lorvinix.valbenex.service.UploadImageService
import com.lorvinix.valbenex.service.UploadService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import logging.Logger
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

class UploadImageRemoteDataSource @Inject constructor(
    private val uploadImageService: UploadImageService,
    private val uploadService: UploadService,
    private val app: Application
) : BaseDataSource() {
    suspend fun uploadImage(id : String, file: File): Resource<ImageUploadResult> {
        val body: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file travels in the "upload[datafile]" form field under its own file name, next to
        // the plain-text order id part.
        val images: MultipartBody.Part = MultipartBody.Part.createFormData("upload[datafile]", file.name, body)
        val orderId: RequestBody = id.toRequestBody(MultipartBody.FORM)
        return getResult { uploadImageService.uploadImage(orderId, images)}
    }

    suspend fun uploadAllPhotos(orderId: String, photos : List<String>, orderType: OrderType = OrderType.PLACE_ORDER): Resource<Unit>{
        Logger.log("upload files: " + photos)
        // Parts are built in list order before the service call, so index 0 becomes the first
        // numbered image; an empty list yields no image parts.
        return getResult { uploadService.uploadFiles(orderId, orderType.leadDays, photos.mapIndexed { i , path -> createImagePart(path, i) } ) }
    }

    private fun createImagePart(path : String, i : Int) : MultipartBody.Part{
        val file = File(path)
        val contentType = app.applicationContext.contentResolver.getType(Uri.fromFile(file))
        val requestFile = file.asRequestBody((if(contentType == null)"image/*" else contentType).toMediaTypeOrNull())
        // Names count from one and keep the source extension, so index 0 of "/x/a.jpg" becomes
        // "image_1.jpg"; a file without an extension ends in a bare dot.
        return MultipartBody.Part.createFormData("images", "image_${i+1}.${file.extension}", requestFile)
    }
}
