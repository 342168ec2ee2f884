package app.banners

import com.valbenex.app.services.JobService
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class BannerUpdater(private val jobService: JobService) {

    fun updateBannerAction(bannerId: String, actionId: Int): Completable {
        // The request body carries only the action id, under the key action_id.
        return jobService
            .updateBanner(bannerId, hashMapOf("action_id" to actionId))
            .g(1L, TimeUnit.SECONDS)
            .l(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .o(io.reactivex.schedulers.Schedulers.io())
    }
}
