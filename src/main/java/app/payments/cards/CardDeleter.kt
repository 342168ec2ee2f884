package app.payments.cards

import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.n_2
import app.di.factory.ResponseErrorTransformer
import vq.j0_2

class CardDeleter(private val paymentService: PaymentService) {
    /**
     * Same subscribeOn, observeOn and ResponseErrorTransformer chain as CardLoader and
     * PrimaryCardSetter; keep them in step.
     */
    fun deleteCard(cardToken: String): n_2<j0_2> {
        return paymentService.deleteCard(cardToken)
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())
            .compose(ResponseErrorTransformer())
    }
}
