/*
 * Sends a job-reschedule request through the injected job service and returns an Observable that
 * subscribes on the IO scheduler, delivers on the Android main thread and is passed through a
 * response-error transformer.
 */
package app.jobs4

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class JobRescheduleClient @Inject constructor(private val jobService: JobService) {

  fun rescheduleJob(body: RescheduleBody): Observable<Unit> {
    return jobService.rescheduleValbenexJob(body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn((Schedulers.io()))
        .compose(ResponseErrorTransformer<Unit>())
  }

  /**
   * JSON keys come from the annotations, so property order here does not change the request. The
   * date is passed as a plain string with no format check in this class.
   */
  data class RescheduleBody(
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("reschedule_date")
    val resheduleDate: String,
    @SerializedName("reason_for_reschedule")
    val reason: String?,
    @SerializedName("customer_id")
    val customerID: String
  )
}
