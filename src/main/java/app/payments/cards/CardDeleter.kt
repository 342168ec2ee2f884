/*
 * Deletes a saved card by its token through the payment service.
 */
package app.payments.cards

import javax.inject.Inject
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.Observable
import app.di.factory.ResponseErrorTransformer
import kotlin.Unit

class CardDeleter @Inject constructor(private val paymentService: PaymentService) {
    fun deleteCard(cardToken: String): Observable<Unit> {
        // The request runs on the IO scheduler, and results arrive on the main thread. Because
        // observeOn comes before compose, ResponseErrorTransformer's operators also run on the
        // main thread.
        return paymentService.deleteCard(cardToken)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())
    }
}
