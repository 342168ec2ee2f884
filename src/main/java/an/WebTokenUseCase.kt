package an

import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.WebToken
import javax.inject.Inject

/**
 * Fetches the web token of the signed-in customer (id read from preferences on each call),
 * requested on the io scheduler and delivered on the main thread.
 */
class WebTokenUseCase @Inject constructor(
    private val jobService: JobService,
    private val preferences: UserPrefs
) {
    fun getWebToken(): Observable<WebToken> =
        jobService.getWebToken(preferences.customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())
}
