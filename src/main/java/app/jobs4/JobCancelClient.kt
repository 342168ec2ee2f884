/*
 * Sends a job-cancellation request through the injected job service and returns it as an
 * Observable that subscribes on the IO scheduler, delivers results on the Android main thread and
 * passes through a response-error transformer.
 */
package app.jobs4

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class JobCancelClient @Inject constructor(private val jobService: JobService) {

  fun cancelJob(body: CancelBody): Observable<Unit> {
    return jobService.cancelPlowJob(body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .compose(ResponseErrorTransformer<Unit>())
  }

  /**
   * Request body for the cancel call; the annotations set the JSON keys, and reason may be null.
   */
  data class CancelBody(
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("customer_id")
    val customerID: String,
    @SerializedName("cancel_reason")
    val reason: String?
  )
}
