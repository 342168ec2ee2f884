/*
 * Checks the card form and then adds the card through the addUserCard flow inside viewModelScope.
 * On success, it can ask makeUserCardPrimary to mark the new card primary before it posts
 * CardAdded to state. Progress goes through the loading and errorMessage values that BaseViewModel
 * supplies, and failures go through errorMessage. The screen should observe state for the added
 * card and errorMessage for any rejected input or failed call.
 */
package com.lorvinix.valbenex.ui.payment.addcard

import androidx.lifecycle.viewModelScope
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import com.valbenex.common.base.Resource
import com.stripe.android.model.CardParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.payment.stripe.AddUserCard
import app.payment.stripe.CardFetcher

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val addUserCard: AddUserCard,
    private val makeUserCardPrimary: CardFetcher,
    private val preferences: UserPrefs
) : BaseViewModel() {

    /**
     * Kept private so only this view model can post states; observers read it through state.
     */
    private val stateLiveData = LiveData2<AddCardState>()

    val state: LiveData2<AddCardState>
        get() = stateLiveData

    /**
     * The checks run in order: missing card, blank name, then blank postal code. The first one
     * that fails sets its message and returns before loading is set or any call starts.
     * params.name is then filled in from the name argument.
     */
    fun onClickOfAddCard(params: CardParams?, isPrimary: Boolean, name: String) {
        if (params == null) {
            errorMessage.value = "Please enter a valid card detail."
            return
        }
        if (name.isBlank()) {
            errorMessage.value = "Name can not be blank."
            return
        }
        if (params.address?.postalCode.isNullOrBlank()) {
            errorMessage.value = "Postal code can not be blank."
            return
        }
        params.name = name

        loading.value = true
        viewModelScope.launch {
            try {
                addUserCard.execute(params).collect(
                    object : FlowCollector<Resource<Card>> {
                        override suspend fun emit(result: Resource<Card>) {
                            val cardResult = result.data
                            // A SUCCESS without data matches neither this branch nor the ERROR
                            // branch, so the result is ignored, and so is any LOADING emission.
                            if (result.status === Resource.Status.SUCCESS && cardResult != null){
                                if (isPrimary) {
                                    // first() suspends until the primary call has answered (the
                                    // first state that is not loading), so CardAdded is posted only
                                    // after that call. An empty flow makes first() throw, which the
                                    // catch below handles.
                                    val primaryResult = makeUserCardPrimary.execute(cardResult.id).first { it.status != Resource.Status.LOADING }

                                    // If making the card primary fails, CardAdded is still posted
                                    // below, but default stays as it came back and only the error
                                    // message is shown.
                                    if (primaryResult.status === Resource.Status.SUCCESS) {
                                        cardResult.default = true
                                        preferences.setProfileName(cardResult.last4)
                                    } else {
                                        errorMessage.value = primaryResult.message ?: "Failed to make card primary"
                                    }
                                }
                                loading.value = false
                                stateLiveData.value = AddCardState.CardAdded(cardResult)
                            }

                            if (result.status === Resource.Status.ERROR) {
                                loading.value = false
                                errorMessage.value = result.message ?: "Failed to add new card"
                            }
                        }
                    }
                )
            } catch (error: Exception) {
                loading.value = false
                errorMessage.value = error.message ?: "Failed to add new card"
            }
        }
    }
}
