package app.jobs4

import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class JobRescheduleClient(private val jobService: JobService) {

  /**
   * The request runs on the IO scheduler and the result is delivered on the main thread. Errors go
   * through ResponseErrorTransformer.
   */
  fun rescheduleJob(body: Body): Observable<Unit> {
    return jobService.rescheduleValbenexJob(body)
        .observeOn(AndroidSchedulers.get())
        .subscribeOn((Schedulers.get()))
        .compose(ResponseErrorTransformer<Unit>())
  }

  /**
   * The reschedule date is sent as a string, and the reason may be null.
   */
  data class Body(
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
