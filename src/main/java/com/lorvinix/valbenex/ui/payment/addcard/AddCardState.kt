/*
 * Defines the UI states that the add-card screen observes from its view model.
 */
package com.lorvinix.valbenex.ui.payment.addcard

import com.valbenex.app.payments.displaycards.model.Card

sealed class AddCardState {
    class CardAdded(val card: Card) : AddCardState()
}
