/*
 * Fetches one completed job's details using the stored customerId and the given job id. The call
 * is subscribed on the io scheduler, results are delivered on the main thread, and the stream
 * passes through ResponseErrorTransformer before the caller subscribes.
 */
package app.jobs.completed

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.jobs.compltedjob.service.CompletedJobService
import completedjob.CompletedJobResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JobDetailsLoader @Inject constructor(
    private val jobService: CompletedJobService,
    private val preferences: UserPrefs
) {
    fun loadJobDetails(jobId: String): Observable<CompletedJobResponse> {
        return jobService.getJobDetails(preferences.customerId, jobId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
