/*
 * Adds a payment card in two stages. First, Stripe turns the card details into a token through a
 * callback, which createCardToken bridges into a Single. Then the token id is sent to
 * PaymentService to create the card. The backend call runs on the io scheduler, is delivered on
 * the main thread and passes through ResponseErrorTransformer.
 */
package app.payments

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.payments.cards.StripeTokenBody
import app.prefs.UserPrefs
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentRepository @Inject constructor(val paymentService: PaymentService, private val stripe: Stripe,
                        val valbenexPreferences: UserPrefs) {

    fun addCard(card: CardParams): Observable<com.valbenex.app.payments.displaycards.model.Card> {
        // Single.create defers the work, so nothing starts until subscription, and each
        // subscription requests a new Stripe token.
        return Single.create(SingleOnSubscribe<Token> {
            createCardToken(card, it)
        }).flatMapObservable {
            paymentService.createCard(StripeTokenBody(it.id)).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).compose(
                ResponseErrorTransformer<com.valbenex.app.payments.displaycards.model.Card>())
        }
    }

    private fun createCardToken(card: CardParams, emitter: SingleEmitter<Token>) {
        stripe.createCardToken(card, null, null, object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                // Stores the card's last four digits in preferences before the Single succeeds, or
                // an empty value when the token carries no card.
                valbenexPreferences.setProfileName(result.card?.last4.orEmpty())
                emitter.onSuccess(result)
            }

            override fun onError(e: Exception) {
                emitter.onError(e)
            }
        })
    }

}
