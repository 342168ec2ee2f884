/*
 * Marks a card as the primary card by sending its token along with a body whose flag is always
 * true.
 */
package app.payments.cards

import javax.inject.Inject
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import io.reactivex.Observable
import app.di.factory.ResponseErrorTransformer
import kotlin.Unit

class PrimaryCardSetter @Inject constructor(private val paymentService: PaymentService) {
    fun makePrimary(cardToken: String): Observable<Unit> {
        // The scheduler order matches the other card calls: the request runs on IO, then results
        // and the transformer's work run on the main thread.
        return paymentService.makePrimary(cardToken, PrimaryBody(true))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())
    }

    /**
     * Gson writes the flag under the JSON key "is_primary". toString prints it under the label
     * "Body".
     */
    data class PrimaryBody(@com.google.gson.annotations.SerializedName("is_primary") private val isPrimary: Boolean) {
        override fun toString() = "Body(isPrimary=$isPrimary)"
    }
}
