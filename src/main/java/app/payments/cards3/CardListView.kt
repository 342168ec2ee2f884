/*
 * Declares callbacks a card list screen receives: single-card changes, whole-list display, errors,
 * moving a card between positions, hiding the list and loading state.
 */
package app.payments.cards3

import com.valbenex.app.payments.displaycards.model.Card
import app.di.factory.MvpView

interface CardListView : MvpView {
    fun showCardDeleted(card: Card)
    fun showCardAdded(card: Card)
    fun showCardSelected(card: Card)
    fun showCardRemoved(card: Card)

    fun showCards(cards: java.util.ArrayList<Card>)
    fun showError(message: String)
    fun updateCardPosition(oldPosition: Int, newPosition: Int)

    fun hideCardList()
    fun showCardsLoading()
    fun hideCardsLoading()
}
