package app.jobs4

import app.di.factory.ResponseErrorTransformer
import c8.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.n_2
import rq.IoScheduler
import vp.MainThreadScheduler

class JobRescheduleClient(private val jobService: JobService) {

  /**
   * The request runs on the IO scheduler and the result is delivered on the main thread. Errors go
   * through ResponseErrorTransformer.
   */
  fun rescheduleJob(body: Body): n_2<Unit> {
    return jobService.rescheduleValbenexJob(body)
        .observeOn(MainThreadScheduler.get())
        .subscribeOn((IoScheduler.get()))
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
