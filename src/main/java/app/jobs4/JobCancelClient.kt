package app.jobs4

import app.di.factory.ResponseErrorTransformer
import c8.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.n_2
import rq.IoScheduler
import vp.MainThreadScheduler

class JobCancelClient(private val jobService: JobService) {

  /**
   * subscribeOn moves the subscription to the IO scheduler wherever it sits in the chain, and
   * results arrive on the main thread.
   */
  fun cancelJob(body: Body): n_2<Unit> {
    return jobService.cancelPlowJob(body)
        .observeOn(MainThreadScheduler.get())
        .subscribeOn(IoScheduler.get())
        .compose(ResponseErrorTransformer<Unit>())
  }

  /**
   * A null reason is allowed for a cancellation without one.
   */
  data class Body(
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("customer_id")
    val customerID: String,
    @SerializedName("cancel_reason")
    val reason: String?
  )
}
