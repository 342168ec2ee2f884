/*
 * Wraps the two lawn-size calls of CreditService. Each call runs on the io scheduler, delivers on
 * the Android main thread and passes through ResponseErrorTransformer, so UI code can subscribe to
 * it directly.
 */
package melrorix

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.lorvinix.valbenex.service.CreditService
import io.reactivex.Observable

class LawnSizeService @Inject constructor(private val creditService: CreditService) {

    fun fetchLawnSizes(addressId: String): Observable<List<LawnSizeResponse>> {
        return creditService.getLawnSizes(addressId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun updateLawnSize(addressId: String, id: Int): Observable<Unit> {
        // The request body carries the chosen size id under the "selected" key.
        return creditService.updateLawnSize(addressId, hashMapOf("selected" to id))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
