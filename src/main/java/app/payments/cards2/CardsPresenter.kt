/*
 * Drives a card list screen: each action calls the card loader, deleter or primary setter, or the
 * event bus, and reports back through the CardListView returned by viewOf(). Every view call is
 * null-guarded, so updates are dropped while viewOf() returns null. Loading and deleting show and
 * hide progress around their requests, and added or selected cards arrive through
 * onActivityResult.
 */
package app.payments.cards2

import android.app.Activity
import android.content.Intent
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.di.factory.DisposableValueHolder
import app.payments.cards.CardDeleter
import app.payments.cards.CardLoader
import app.payments.cards.PrimaryCardSetter
import app.payments.cards3.CardListView
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import events.EventBus
import javax.inject.Inject

class CardsPresenter @Inject constructor(
    private val getUserCards: CardLoader,
    private val makeCardPrimary: PrimaryCardSetter,
    private val deleteCard: CardDeleter,
    private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<CardListView>() {


    fun loadCards() {
        EventBus.publish(BaseEvent(EventName.EVENT_MANAGE_PAYAMENT))

        // doFinally hides the loading indicator after success, error or disposal alike.
        getUserCards.loadCards()
            .doOnSubscribe {
                viewOf()?.showCardsLoading()
            }
            .doFinally {
                viewOf()?.hideCardsLoading()
            }
            .subscribe({
                viewOf()?.showCards(it)
            }, {
                viewOf()?.showThrowable(it)
            })

    }

    fun clearSavedCardPreference() {
        valbenexPreferences.setProfileName("")
    }

    fun deleteCard(card: Card) {

        deleteCard.deleteCard(card.id)
            .doOnSubscribe {
                viewOf()?.showProgress()
            }
            .doFinally {
                viewOf()?.hideProgress()
            }
            .subscribe({
                viewOf()?.showCardRemoved(card)
            }, {
                // A PMException with error code 4061 or 4062 shows its userMessage; any other
                // failure goes to showThrowable.
                if (it is PMException && (it.errorCode == 4061 || it.errorCode == 4062)) {
                    viewOf()?.showError(it.userMessage)
                } else {
                    viewOf()?.showThrowable(it)
                }
            })
    }

    fun handleCardChosen(cardAdded: Boolean, card: Card) {
        if (cardAdded) {
            viewOf()?.showCardAdded(card)
        }
    }

    fun showDeleteCard(card: Card) {
        EventBus.publish(BaseEvent(EventName.EVENT_DELETE_CARD))
        viewOf()?.showCardDeleted(card)
    }

    fun onAddCardClicked() {
        EventBus.publish(BaseEvent(EventName.EVENT_ADD_NEW_CARD))
        viewOf()?.hideCardList()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, addNewCard: Boolean) {
        // Only request code 1029 with RESULT_OK is handled; a null intent or card is ignored, and
        // addNewCard chooses between showing the card as added or as selected.
        if (requestCode == 1029 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                if (addNewCard) {
                    if (null != card)
                        viewOf()?.showCardAdded(card)
                } else {
                    if (null != card) {
                        viewOf()?.showCardSelected(card)
                    }
                }
            }
        }
    }

    fun makeCardPrimary(adapterPosition: Int, card: Card) {
        // A card at position 0 is left alone: no event, request or list change.
        if (adapterPosition == 0) {
            return
        }
        EventBus.publish(BaseEvent(EventName.EVENT_MAKE_CARD_PRIMARY))
        makeCardPrimary.makePrimary(card.id).subscribe({

        }, {
            //dont show anything.

        })
        // Called right after subscribing, before the request completes; the request's outcome is
        // not used here.
        viewOf()?.updateCardPosition(0, adapterPosition)
    }

}
