package app.banners

import app.di.factory.ResponseErrorTransformer
import banner2.BannerUIModel
import com.valbenex.app.services.JobService
import io.reactivex.n_2
import java.util.concurrent.TimeUnit

class BannerFetcher(private val jobService: JobService) {

    fun fetchBanner(location: String, type: String, subtype: String): n_2<BannerUIModel?> {
        return jobService
            .getBanner(location, type, subtype)
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }
}
