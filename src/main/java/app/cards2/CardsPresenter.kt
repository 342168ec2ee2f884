/*
 * Abstract base for a card-picking presenter that holds a CheckoutView; subclasses supply display,
 * selection and result handling. loadUserCards is the one shared flow: it shows a loading title,
 * clears the selection, then picks the first loaded card and shows its last4, or shows "Add Card"
 * when the list is empty or loading fails.
 */
package app.cards2

import android.content.Intent
import app.di.factory.DisposableValueHolder
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import checkout.CheckoutView
import com.valbenex.app.payments.displaycards.model.Card

abstract class CardsPresenter:DisposableValueHolder<CheckoutView>() {

    abstract fun showError(error: String, shouldFinish: Boolean)

    abstract fun showCard(summaryDetail: OrderSummaryDetail)

    abstract fun showLoading()

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract fun selectCard(summaryDetail: OrderSummaryDetail)

    fun loadUserCards(getUserCards: CardLoader) {
        value?.setButtonTitle("Loading card...")
        // The selection is cleared first so a previous card does not stay selected if the load
        // fails or returns nothing.
        setSelectedCard(null)
        getUserCards.loadCards()
                .subscribe({ cards ->
                    if (cards.isNotEmpty()) {
                        setSelectedCard(cards[0])
                        value?.setButtonTitle(cards.firstOrNull()?.last4 ?: "Add Card")
                    } else {
                        value?.setButtonTitle("Add Card")
                    }
                }, {
                    value?.setButtonTitle("Add Card")
                })
    }
    abstract fun setSelectedCard(card: Card?)
    abstract fun setCardNumber(cardNumber: String?)

    abstract fun getTitle(): String?

    abstract fun getSubtitle(): String?


}
