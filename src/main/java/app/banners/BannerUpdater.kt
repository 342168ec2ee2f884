package app.banners

import com.valbenex.app.services.JobService
import io.reactivex.b_2
import java.util.concurrent.TimeUnit

class BannerUpdater(private val jobService: JobService) {

    fun updateBannerAction(bannerId: String, actionId: Int): b_2 {
        // The request body carries only the action id, under the key action_id.
        return jobService
            .updateBanner(bannerId, hashMapOf("action_id" to actionId))
            .g(1L, TimeUnit.SECONDS)
            .l(vp.a_2.a())
            .o(rq.a_2.b())
    }
}
