package app.payments.cards

import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.n_2
import app.di.factory.ResponseErrorTransformer
import vq.j0_2

class PrimaryCardSetter(private val paymentService: PaymentService) {
    fun makePrimary(cardToken: String): n_2<j0_2> {
        // Always sends true, so this call only marks a card primary and never unsets one.
        return paymentService.makePrimary(cardToken, PrimaryBody(true))
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())
            .compose(ResponseErrorTransformer())
    }

    data class PrimaryBody(@c8.c_2("is_primary") private val isPrimary: Boolean) {
        override fun toString() = "Body(isPrimary=$isPrimary)"
    }
}
