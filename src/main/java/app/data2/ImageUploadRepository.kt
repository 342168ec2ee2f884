/*
 * Talks to the upload services through Rx types. uploadImages runs one upload per path, tagged
 * with the stored customer id, and zips the results into a list of ids; uploadFiles sends every
 * file in one multipart request built by prepareImagePart; deleteImages removes images in one
 * call. The last two subscribe on the IO scheduler and deliver on the Android main thread.
 */
package app.data2

import javax.inject.Inject
import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import com.lorvinix.valbenex.service.UploadService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import upload.UploadedImage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.prefs.UserPrefs
import app.orders.OrderType
import java.io.File

class ImageUploadRepository @Inject constructor(
    private val imageUploader: FileUploadRepository,
    private val uploadService: UploadService,
    private val app: Application,
    private val preferences: UserPrefs
) {

    /**
     * All names go in one comma-joined string, so ["a.jpg", "b.jpg"] is sent as "a.jpg,b.jpg".
     */
    fun deleteImages(listOfImage: List<String>): Completable =
        uploadService
            .deleteImages(listOfImage.joinToString(","))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun prepareImagePart(imagePath: String, previousCount: Int): MultipartBody.Part {
        val file = File(imagePath)
        val cr: ContentResolver = app.applicationContext.contentResolver
        // Without a resolver type, the wildcard image type is used.
        val mime: String = cr.getType(Uri.fromFile(file)) ?: "image/*"
        val requestFile: RequestBody = file.asRequestBody(mime.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            "images",
            "image${previousCount + 1}.${file.extension}",
            requestFile
        )
    }

    fun uploadImages(pathList: List<String>): Single<List<String?>> {

        return Single.create { emitter ->
            val outputsList: MutableList<Observable<UploadedImage>> = mutableListOf()

            pathList.forEach { imagePath ->
                outputsList.add(imageUploader.uploadFile(preferences.customerId, File(imagePath)))
            }

            // Emits the ids of all uploads once every upload has finished
            val zipper: (Array<Any>) -> Unit = {
                emitter.onSuccess(it.map { (it as? UploadedImage)?.id })
            }

            // Zip keeps path order, so ids match pathList, with null for non-UploadedImage
            // results. With no paths zip completes without emitting, so the completion handler
            // emits the empty list.
            emitter.setDisposable(Observable.zip(outputsList, zipper)
                .subscribe({}, { emitter.onError(it) }, { if (outputsList.isEmpty()) emitter.onSuccess(emptyList<String?>()) }))
        }
    }

    fun uploadFiles(
        jobId: String,
        imageOrVideo: List<String>?,
        uploadType: OrderType = OrderType.PLACE_ORDER
    ): Completable {
        Logger.debug("upload files: $imageOrVideo")

        val images = jobId
        val imageId = uploadType.leadDays
        // A null list still sends the request, with no parts; each index numbers its file.
        val imageParts = imageOrVideo?.mapIndexed { index, filePath ->
            prepareImagePart(filePath, index)
        } ?: emptyList()
        return uploadService.uploadMultipleFiles(images, imageId, imageParts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
