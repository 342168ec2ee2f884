/*
 * Fetches quote summaries for a job type and marks each one that has extra services before passing
 * it on.
 */
package app.quote4

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.common.api.JobService2
import io.reactivex.Observable

class QuoteRepository @Inject constructor(private val jobService2: JobService2){

    fun getQuotes(jobType:String,jobData:HashMap<String,Any?>?): Observable<ArrayList<QuoteSummary>> {
        // Requests run on the io scheduler, and results are delivered on the Android main thread.
        var observer =   jobService2.getQuote(jobType,jobData)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
            .doOnNext{ quotes ->
               // a quote has services when it carries additional services or mulch
               quotes.forEach {
                   // Both lists null or empty gives false; a single mulch item alone gives true.
                   it.hasServices = !(it.additionalServices.isNullOrEmpty() && it.mulchQuote.isNullOrEmpty())
               }
            }
        return observer
    }


}
