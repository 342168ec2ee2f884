package app.jobs2

import app.di.factory.ResponseErrorTransformer
import com.lorvinix.valbenex.service.RubyQuoteService
import io.reactivex.n_2

class ScheduleRepository(private val rubyQuoteService: RubyQuoteService) {

    /**
     * Same threading and error chain as the other repositories, keyed only by job type.
     */
    fun fetchSchedule(jobType: String): n_2<ArrayList<String>> {
        return rubyQuoteService.getScheduleX(jobType)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

}
