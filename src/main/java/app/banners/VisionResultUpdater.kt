/*
 * Posts a vision result update through the vision service, subscribing on the io scheduler,
 * observing on the Android main thread and passing the stream through ResponseErrorTransformer;
 * unlike the banner calls, it adds no delay.
 */
package app.banners

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.vision.model.VisionResultUpdate
import com.valbenex.app.services.VisionService
import io.reactivex.Observable

class VisionResultUpdater @Inject constructor(private val visionService: VisionService) {

    fun updateVisionResult(visionResultUpdate: VisionResultUpdate): Observable<Unit?> {
        return visionService
            .updateVisionResult(visionResultUpdate)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
