/*
 * Fetches schedule strings for a job type from the quote service. The call is subscribed on the IO
 * scheduler and delivers through ResponseErrorTransformer on the main thread.
 */
package app.jobs2

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.lorvinix.valbenex.service.RubyQuoteService
import io.reactivex.Observable

class ScheduleRepository @Inject constructor(private val rubyQuoteService: RubyQuoteService) {

    fun fetchSchedule(jobType: String): Observable<ArrayList<String>> {
        return rubyQuoteService.getScheduleX(jobType)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

}
