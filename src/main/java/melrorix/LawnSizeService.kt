package melrorix

import app.di.factory.ResponseErrorTransformer
import com.lorvinix.valbenex.service.CreditService
import io.reactivex.n_2

class LawnSizeService(private val creditService: CreditService) {

    /**
     * Both calls pass through ResponseErrorTransformer, so errors reach subscribers in its form.
     */
    fun fetchLawnSizes(addressId: String): n_2<List<LawnSizeResponse>> {
        return creditService.getLawnSizes(addressId)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

    fun updateLawnSize(addressId: String, id: Int): n_2<Unit> {
        // The chosen size is sent as its id under the "selected" key.
        return creditService.updateLawnSize(addressId, hashMapOf("selected" to id))
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }
}
