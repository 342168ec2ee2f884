package app.banners

import app.di.factory.ResponseErrorTransformer
import app.vision.model.VisionResultUpdate
import com.valbenex.app.services.VisionService
import io.reactivex.n_2

class VisionResultUpdater(private val visionService: VisionService) {

    /**
     * Returns the service stream unchanged, except for the calls below.
     */
    fun updateVisionResult(visionResultUpdate: VisionResultUpdate): n_2<Unit?> {
        return visionService
            .updateVisionResult(visionResultUpdate)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }
}
