/*
 * Asks for the driveway width and length as two number questions, then either skips ahead or saves
 * both values to the quote's address before moving on. Both questions are built in init, and
 * loadData puts them into items. onSelectionConfirmed chooses the path from the width answer.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.widthandlength

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listitems.NumberQuestion
import app.listitems.NumberQuestionItem
import app.navigation.event.NavEvent
import app.payments.repo.AddressRepository
import user.profile.UpdateAddressRequest
import app.generated.DimenIds
import app.generated.ResourceIds
import app.order.ui.AbstractOrderViewModel

@HiltViewModel
class DrivewayWidthAndLengthViewModel @Inject constructor(
    context: Application,
    private val addressRepository: AddressRepository
) : AbstractOrderViewModel() {

    /**
     * Both questions are assigned in init and start at 1.
     */
    private val widthField: NumberQuestion
    private val lengthField: NumberQuestion

    override fun loadData() {
        items.clear()
        items.add(
            NumberQuestionItem(
                widthField
            )
        )

        items.add(
            NumberQuestionItem(
                lengthField
            )
        )
    }

    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        // A width left at 1 skips the save. Width 1 with length 12 goes straight to the next step
        // and the 12 is not sent, while width 3 with length 12 saves both values.
        if (widthField.number == 1) {
            postCommand(NavEvent.NavigateDirections(DrivewayWidthAndLengthDirections.next()))
        } else {
            updateDimensions()
        }

    }

    /**
     * Sends the width, the length and the quote's isConfirmed flag as drivewayDimensionsUpdated.
     * On success it navigates by the quote's own directions, and on error it shows the message.
     */
    fun updateDimensions() {
        loading.value = true
        viewModelScope.launch {
            val addressId = jobQuote.requireAddressId()
            val response = addressRepository.updateAddress(
                addressId,
                UpdateAddressRequest(
                    drivewayWidth = widthField.number,
                    drivewayLength = lengthField.number,
                    drivewayDimensionsUpdated = jobQuote.isConfirmed
                )
            )

            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                loading.value = false

                val direction = jobQuote.buildDirections(ResourceIds.drivewayWidthAndLengthNext)
                postCommand(direction)
            }

            if (response.status == Resource.Status.ERROR) {
                loading.value = false
                errorMessage.value = response.message
                    ?: "Error occurred while updating the details"
            }
        }
    }

    /**
     * Width ranges from 1 to 5 and length from 1 to 25, each starting at its minimum, and the
     * question texts come from resources.
     */
    init {
        widthField = NumberQuestion(
            number = 1,
            min = 1,
            max = 5,
            question = context.getString(DimenIds.drivewayWidthQuestion)
        )

        lengthField = NumberQuestion(
            number = 1,
            min = 1,
            max = 25,
            question = context.getString(DimenIds.drivewayLengthQuestion)
        )
    }
}
