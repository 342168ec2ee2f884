package app.payments.cards

import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.n_2
import java.util.ArrayList
import app.di.factory.ResponseErrorTransformer

class CardLoader(private val paymentService: PaymentService) {
    fun loadCards(): n_2<ArrayList<Card>> {
        // The transformer is composed after observeOn, so it runs on the observeOn side of the
        // chain.
        return paymentService.getCards()
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())
            .compose(ResponseErrorTransformer())
    }
}
