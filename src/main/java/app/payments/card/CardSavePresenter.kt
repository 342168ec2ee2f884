/*
 * Handles the add-card screen: it takes card-scan results, checks entered card details, and saves
 * the card through the payment repository, which can also make the saved card primary. Every UI
 * update goes through the nullable view, so it is skipped when no view is attached. saveCard
 * subscribes itself and reports success and failure to the view. saveCardAsSingle builds a Single
 * the caller must subscribe to, and it returns validation failures as errors rather than showing
 * them.
 */
package app.payments.card

import android.app.Application
import android.content.Intent
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.di.factory.DisposableValueHolder
import app.payments.PaymentRepository
import app.payments.cards.PrimaryCardSetter
import app.utils.isNetworkAvailable
import card.CardView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.stripe.android.model.CardParams
import com.stripe.android.model.DelicateCardDetailsApi
import errors.ErrorCode
import events.EventBus
import io.card.payment.CreditCard
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@Instrumented
@OptIn(DelicateCardDetailsApi::class)
class CardSavePresenter @Inject constructor(
    private val storeCard: PaymentRepository,
    private val application: Application,
    private val makeCardPrimary: PrimaryCardSetter
) : DisposableValueHolder<CardView>() {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is ignored, so this handler only reacts to scan results.
        if (requestCode == AddNewCardActivity.getScanRequestCode()) {
            // A missing intent or a missing scan extra is treated as a cancelled scan and shown as
            // an error.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                val card: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")
                // A null parcel becomes an empty card number rather than leaving the field
                // unchanged.
                view?.setCardNumber(card?.cardNumber.orEmpty())
                EventBus.publish(BaseEvent(EventName.EVENT_SCAN_NEW_CARD_SUCCESS))
            } else {
                view?.showError(PMException(-1, "Scan cancelled! "))
            }
        }
    }

    fun onStart() {
        view?.clearCardForm()
    }

    fun saveCard(
        cardPrototype: CardParams?,
        name: String,
        removeAllOthers: Boolean = false
    ) {
        // A null card and a card that fails the brand checks both get this same invalid-card
        // error.
        if (cardPrototype == null) {
            view?.showError(PMException(ErrorCode.INVALID_CARD.code, "Please fill in valid card details"))
            return
        }
        if (name.isBlank()) {
            view?.showError(PMException(ErrorCode.INVALID_CARD.code, "Please fill in all card details"))
            return
        }
        // apply changes the caller's CardParams in place, so card and cardPrototype are the same
        // object.
        val card = cardPrototype.apply { this.name = name }
        // Both the number length and the CVC must be valid for the detected brand. A null CVC is
        // checked as an empty string.
        if (card.brand.isValidCardNumberLength(card.number) && card.brand.isValidCvc(card.cvc.orEmpty())) {
            try {
               // Optionally marks the stored card as primary before emitting it
               val single = storeCard.addCard(card)
                    .flatMap { savedCard ->
                        if (removeAllOthers) {
                            // The value that makePrimary emits is thrown away and replaced by
                            // savedCard. Downstream code therefore always receives the stored
                            // card, and only after the primary call emits.
                            makeCardPrimary.makePrimary(savedCard.id)
                                .map {
                                    return@map savedCard
                                }
                        } else {
                            Observable.just(savedCard)
                        }
                    }
                // Progress is shown when the chain is subscribed. doFinally hides it after
                // success, after an error, or when the subscription is disposed.
                single
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        // The default flag is set only on the emitted object, to match the
                        // makePrimary call made upstream.
                        if (removeAllOthers) it.default = true
                        view?.showCard(it)
                    }, {
                        // The network check runs first, so while offline even a PMException is
                        // reported as a connectivity error.
                        if (!(application.isNetworkAvailable())) {
                            view?.showError(PMException(ErrorCode.No_INTERNET_CONNECTIVITY.code))
                        } else if (it is PMException) {
                            view?.showError(it)
                        } else {
                            view?.showError(PMException(-1, it.localizedMessage ?: "Unknown error"))
                        }
                    })
            }catch ( e : Exception) {
                // Logs the exception message, or a fixed fallback text when the message is null.
                e.message?.let { LogInstrumentation.e("YardApp", it) }?: run { LogInstrumentation.e("YardApp","nooo") }
                view?.showError(PMException(-1, e.localizedMessage ?: "Unknown error"))
            }
        } else {
            view?.showError(PMException(ErrorCode.INVALID_CARD.code, "Please fill in valid card details"))
        }
    }

    fun saveCardAsSingle(cardPrototype: CardParams?, name: String): Single<Boolean> {
        try {
            cardPrototype ?: return Single.error(
                PMException(
                    ErrorCode.INVALID_CARD.code,
                    "Please fill in all card details"
                )
            )

            if (name.isBlank()) {
                return Single.error(PMException(ErrorCode.INVALID_CARD.code, "Please fill in all card details"))
            }
            val card = cardPrototype.apply { this.name = name }
            if (card.brand.isValidCardNumberLength(card.number) && card.brand.isValidCvc(card.cvc.orEmpty())) {
                // fromObservable expects the repository to emit exactly one card. If it emits none
                // or more than one, the Single fails.
                return Single.fromObservable(storeCard.addCard(card))
                    .doOnSubscribe { view?.showProgress() }
                    .doOnError {
                        // Every repository failure, whatever its cause, is shown as invalid card
                        // details. The original error still reaches the subscriber.
                        view?.showError(
                            PMException(
                                ErrorCode.INVALID_CARD.code,
                                "Please fill in valid card details"
                            )
                        )
                    }
                    .doFinally { view?.hideProgress() }
                    .map {
                        // The saved card is reduced to true, so callers learn only that the save
                        // succeeded.
                        return@map true
                    }
            } else {
                return Single.error(PMException(ErrorCode.INVALID_CARD.code, "Please fill in valid card details"))
            }
        } catch ( e : Exception) {
            // Exceptions thrown while validating or building the chain are turned into the same
            // invalid-card error.
            return Single.error(PMException(ErrorCode.INVALID_CARD.code, "Please fill in valid card details"))
        }
    }
}
