/*
 * Sends a banner's chosen action id to the job service as a one-entry map, running on the io
 * scheduler and signalling completion on the Android main thread one second after the request
 * finishes; failures skip that delay.
 */
package app.banners

import com.valbenex.app.services.JobService
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerUpdater @Inject constructor(private val jobService: JobService) {

    fun updateBannerAction(bannerId: String, actionId: Int): Completable {
        return jobService
            .updateBanner(bannerId, hashMapOf("action_id" to actionId))
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
