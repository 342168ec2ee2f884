/*
 * Manages the user's saved payment cards for the card list screen and handles the make-primary and
 * delete actions on them. load fetches the cards and wraps each one in a CardListItem, whose click
 * callbacks call back into the private handlers here. addCard wraps a single card the same way.
 * Each handler collects a flow of Resource results, edits the shared cards list in place, and
 * keeps the profile-name preference matched to the first card's last4.
 */
package com.lorvinix.valbenex.ui.payment

import app.analytics5.AnalyticsProviders
import app.analytics5.PaymentsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.di.CardListItem
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.media2.RecyclerViewUtils.swapItems
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.payments.repo.PaymentRepository
import app.payment.stripe.CardFetcher

@HiltViewModel
class CardListViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val makeUserCardPrimary: CardFetcher,
    private val preferences: UserPrefs,
    private val analytics: AnalyticsProviders,
) : BaseViewModel() {


    /**
     * Index 0 holds the primary card, and both handlers depend on that order.
     */
    val cards = MutableLiveData<MutableList<CardListItem>?>(mutableListOf())
    val events = LiveData2<CardListEvent>()
    val loading5: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * position is the item's index in cards, so position 0 is already the primary card and is
     * ignored.
     */
    private fun onMakePrimaryClicked(position: Int, card: Card) {
        if (position == 0) return

        analytics.track(PaymentsEvents.makeCardPrimaryEvent())
        loading5.value = true
        viewModelScope.launch {
            // Only a SUCCESS that carries data, or an ERROR, acts and clears loading5; any other
            // emission changes nothing.
            makeUserCardPrimary.execute(card.id).collect {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    loading5.value = false
                    val list = cards.value!!
                    // the new primary card moves to the top of the list
                    list.swapItems(0, position)
                    // The same list is assigned again because editing it in place does not notify
                    // LiveData observers.
                    cards.value = list
                    // The profile name follows the new primary card's last four digits.
                    preferences.setProfileName(card.last4)
                }
                if (it.status == Resource.Status.ERROR) {
                    val msg = it.message
                    val code = it.errorCode
                    val types = it.jobTypes
                    loading5.value = false
                    // A fixed message is used when the result carries none.
                    progressMessages.value = it.message ?: "Failed to update primary card"

                }
            }
        }

    }

    private fun onDeleteCard(card: Card) {

        loading5.value = true
        viewModelScope.launch {
            analytics.track(PaymentsEvents.deleteCardEvent())

            // The card is removed locally only after the repository reports success.
            paymentRepository.deleteUserCard(card.id).collect {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    loading5.value = false
                    val list = cards.value!!
                    // The card is found by id, not by position, because make-primary may have
                    // reordered the list since the item was bound.
                    val itemIndex = list.indexOfFirst { it.userCard.id == card.id }
                    if (itemIndex != -1) list.removeAt(itemIndex)
                    // Removing index 0 removes the primary card, so the next card's last4 becomes
                    // the profile name. For example, deleting the top card of three gives the name
                    // of the former second card.
                    if (itemIndex == 0 && list.isNotEmpty()) {
                        preferences.setProfileName(list.first().userCard.last4)
                    }
                    // This is set before cards, so observers get CardDeleted before the list
                    // update.
                    events.value = CardListEvent.CardDeleted(card)
                    cards.value = list

                    // When the list becomes empty, the profile name is cleared.
                    if (cards.value == null || cards.value!!.isEmpty()) {
                        preferences.setProfileName("")
                    }
                }
                if (it.status == Resource.Status.ERROR) {
                    val msg: String? = it.message
                    val code = it.errorCode
                    val types = it.jobTypes
                    loading5.value = false
                    // Error codes 4061 and 4062 become a one-shot ShowError with a customer-care
                    // fallback. All other errors go to progressMessages.
                    if (it.errorCode == 4061 || it.errorCode == 4062) {
                        events.value = CardListEvent.ShowError(msg ?: "Talk to our customer care!")
                    } else {
                        progressMessages.value = msg
                    }
                }
            }
        }

    }

    /**
     * Adds a card created elsewhere with the same callbacks that load attaches. If cards is null,
     * apply does not run and nothing is added.
     */
    fun addCard(newCard: Card) {
        clearError()

        cards.value = cards.value?.apply {
            val item = CardListItem(newCard,
                onMakePrimaryClicked = { i, card ->
                    onMakePrimaryClicked(i, card)
                },
                onDeleteCardClicked = {
                    onDeleteCard(it)
                }
            )
            // A default card goes to index 0 to keep the primary card first; other cards are
            // appended.
            if (newCard.default) {
                add(0, item)
            } else
                add(item)
        }
    }

    /**
     * Each successful emission replaces the whole list, including cards added earlier through
     * addCard. This uses the base loading flag, not loading5.
     */
    fun load() {
        clearError()
        viewModelScope.launch {
            loading.value = true
            paymentRepository.getCards().collect {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    loading.value = false
                    val items = it.data?.map { card ->
                        CardListItem(card, onMakePrimaryClicked = { i, card ->
                            onMakePrimaryClicked(i, card)
                        },
                            onDeleteCardClicked = {
                                onDeleteCard(it)
                            })
                    }
                    cards.value = items?.toMutableList()
                    // An empty result is reported through showError rather than left as a silent
                    // empty list.
                    if (cards.value == null || cards.value!!.isEmpty())
                        showError("No cards added!")
                }
                if (it.status == Resource.Status.ERROR) {
                    val msg: String? = it.message
                    val code = it.errorCode
                    val types = it.jobTypes
                    loading.value = false
                    showError(msg ?: "Error occurred while fetching card")
                }
            }
        }
    }


}
