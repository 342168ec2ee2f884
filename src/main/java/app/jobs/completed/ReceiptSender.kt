/*
 * Asks the completed job service to send a job's receipt, passing the type in a one-entry map
 * under "receipt_type". The request runs on the io scheduler, results arrive on the main thread,
 * and errors pass through ResponseErrorTransformer.
 */
package app.jobs.completed

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.jobs.compltedjob.service.CompletedJobService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReceiptSender @Inject constructor(
    private val completedJobService: CompletedJobService,
    private val preferences: UserPrefs,
) {

    fun sendReceipt(jobId: String, type: String): Observable<Unit> {
        return completedJobService.sendReceipt(jobId, mapOf("receipt_type" to type))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
