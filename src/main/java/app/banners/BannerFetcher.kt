/*
 * Fetches a banner model for a location, with optional type and subtype, from the job service, and
 * delivers it on the Android main thread after passing it through ResponseErrorTransformer.
 */
package app.banners

import app.di.factory.ResponseErrorTransformer
import banner2.BannerUIModel
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerFetcher @Inject constructor(private val jobService: JobService) {

    fun fetchBanner(location: String, type: String?, subtype: String?): Observable<BannerUIModel> {
        return jobService
            .getBanner(location, type, subtype)
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
