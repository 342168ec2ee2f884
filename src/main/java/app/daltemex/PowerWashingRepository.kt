/*
 * Loads power-washing service details for the stored customer id as an Observable that runs the
 * request on the IO scheduler, delivers results on the Android main thread and passes errors
 * through ResponseErrorTransformer.
 */
package app.daltemex

import javax.inject.Inject
import app.booking2.DalteMexDetails
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.services.JobService
import io.reactivex.Observable

class PowerWashingRepository @Inject constructor(
    private val jobService: JobService,
    private val valbenexPreferences: UserPrefs
) {
    fun fetchPowerWashingServices(): Observable<DalteMexDetails> {
        return jobService.getPowerWashingServices(valbenexPreferences.customerId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose<DalteMexDetails>(ResponseErrorTransformer<DalteMexDetails>())
    }
}
