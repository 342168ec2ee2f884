/*
 * Contract for a view that shows a card, sets its number and clears the card form.
 */
package card

import app.di.factory.MvpView
import com.valbenex.app.payments.displaycards.model.Card

interface CardView : MvpView {
    fun showCard(card : Card)
    fun setCardNumber(number : String)
    fun clearCardForm()


}
