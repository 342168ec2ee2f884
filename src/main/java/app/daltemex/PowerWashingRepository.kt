package app.daltemex

import app.booking2.DalteMexDetails
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.services.JobService
import io.reactivex.Observable

class PowerWashingRepository(
    private val jobService: JobService,
    private val valbenexPreferences: UserPrefs
) {
    fun fetchPowerWashingServices(): Observable<DalteMexDetails> {
        // Reads the customer id from preferences on each call, and passes the response through
        // ResponseErrorTransformer for error handling.
        return jobService.getPowerWashingServices(valbenexPreferences.customerId)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose<DalteMexDetails>(ResponseErrorTransformer<DalteMexDetails>())
    }
}
