/*
 * Events the card list emits once: a card was deleted, or an error to show.
 */
package com.lorvinix.valbenex.ui.payment

import com.valbenex.app.payments.displaycards.model.Card

sealed class CardListEvent {
    class CardDeleted(val card: Card) : CardListEvent()
    class ShowError(val message: String) : CardListEvent()
}
