/*
 * Fetches the user's saved cards as a list. The request runs on the IO scheduler, and results are
 * delivered on the Android main thread.
 */
package app.payments.cards

import javax.inject.Inject
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.Observable
import java.util.ArrayList
import app.di.factory.ResponseErrorTransformer

class CardLoader @Inject constructor(private val paymentService: PaymentService) {
    fun loadCards(): Observable<ArrayList<Card>> {
        // ResponseErrorTransformer is applied last, after the switch to the main thread, so its
        // handling of failed responses happens there.
        return paymentService.getCards()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())
    }
}
