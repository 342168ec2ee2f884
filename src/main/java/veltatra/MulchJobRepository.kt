/*
 * Creates a mulch job, reports the purchase to analytics, then attaches any images to the new job.
 * createJob sends the request and applies ResponseErrorTransformer. For each response it fires the
 * tracking events, then flat-maps into the image step, so the returned Completable finishes only
 * after that step finishes. Images are uploaded through ImageUploadRepository first, and the
 * resulting list is then posted to JobService under the new job id.
 */
package veltatra

import javax.inject.Inject
import app.analytics2.AppsFlyerTracker
import app.analytics3.FirebaseEventsManager
import app.data2.FileUploadRepository
import app.data2.ImageUploadRepository
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.landscaping.veltatra.service.MulchService
import com.valbenex.app.services.JobService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mulch.MulchQuoteRepository.MulchQuoteRequest

class MulchJobRepository @Inject constructor(private val mulchService: MulchService,
                         private val jobService : JobService,
                         private val fireBaseEventsManager: FirebaseEventsManager,
                         private val appsFlyerEventsManager : AppsFlyerTracker,
                         private val imageUploader: FileUploadRepository,
                         private val uploadMultipleFiles: ImageUploadRepository
) {
    /**
     * body.customerId must be non-null. Otherwise the !! throws inside the flatMap and the error
     * comes out of the returned Completable.
     */
    fun createJob(body: MulchQuoteRequest, amount: Double, quoteId: String?, images: List<String>? = null): Completable {
        return  mulchService.createMulchJob(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(ResponseErrorTransformer())
                .doOnNext { sendTrackingEvents(amount, quoteId, body.jobType) }
                .flatMapCompletable { uploadImages(body.customerId!!, it.jobId, images) }
    }

    private fun uploadImages(customerId: String, jobId: String?, images: List<String>?) : Completable {
        // Null or empty images complete at once, with no upload or job update. Otherwise jobId
        // must be non-null by the time the upload emits.
        return  if(images.isNullOrEmpty()) Completable.complete() else
                uploadMultipleFiles.uploadImages(images!!)
                .flatMapCompletable {
                    jobService.updateImages(UpdateImagesBody(jobId!!, it))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }



    private fun sendTrackingEvents(amount: Double, quoteId: String?, jobType: String) {
        // A zero amount skips both analytics calls. For example, 12.5 is sent as 12.5f to both
        // trackers.
        if(amount == 0.0) return
        fireBaseEventsManager.logPurchase(amount.toFloat(), quoteId, jobType)
        appsFlyerEventsManager.trackPurchase(amount.toFloat(),jobType)
    }

    class UpdateImagesBody(@SerializedName("job_id") private var jobId: String,
                           @SerializedName("images") private var images: List<String?>?)

    class MulchJobResponse {
        @SerializedName("job_id")
        var jobId: String? = null
    }

}
