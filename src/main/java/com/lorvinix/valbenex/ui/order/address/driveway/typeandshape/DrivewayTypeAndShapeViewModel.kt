/*
 * Asks for the driveway type and shape as two spinner questions, saves both answers to the quote's
 * address through AddressRepository, and then posts the next navigation command. loadData fills
 * the shared items list, and onSelectionConfirmed validates, saves and navigates. The loading and
 * errorMessage values carry progress and failures to the screen.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.typeandshape

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayShape
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayType
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listitems.SpinnerQuestion
import app.listitems.SpinnerQuestionItem
import app.payments.repo.AddressRepository
import user.profile.UpdateAddressRequest
import app.generated.DimenIds
import app.generated.ResourceIds
import app.order.ui.AbstractOrderViewModel

@HiltViewModel
class DrivewayTypeAndShapeViewModel @Inject constructor(
    context: Application,
    private val addressRepository: AddressRepository
) : AbstractOrderViewModel() {

    /**
     * The choices are the labels of every DrivewayType, and the selected label is sent as
     * drivewayType.
     */
    private val lengthOptions = SpinnerQuestion(
        null,
        DrivewayType.all().map { it.label },
        context.getString(DimenIds.drivewayTypeQuestion)
    )

    private val widthOptions = SpinnerQuestion(
        null,
        DrivewayShape.all().map { it.label },
        context.getString(DimenIds.drivewayShapeQuestion)
    )

    override fun loadData() {
        // Clearing first keeps repeated loads from adding the questions twice, and because the
        // same question objects are reused, earlier picks stay.
        items.clear()
        items.add(SpinnerQuestionItem(lengthOptions))
        items.add(SpinnerQuestionItem(widthOptions))
    }

    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        // Both questions must be answered; otherwise only the error text is set and no request is
        // made.
        if (widthOptions.selected == null || lengthOptions.selected == null) {
            errorMessage.value = "Please select option to proceed"
            return
        }

        loading.value = true
        viewModelScope.launch {
            val addressId = jobQuote.requireAddressId()
            val response = addressRepository.updateAddress(
                addressId,
                UpdateAddressRequest(
                    drivewayShape = widthOptions.selected,
                    drivewayType = lengthOptions.selected
                )
            )

            // Navigation follows only a SUCCESS response that also carries data.
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                loading.value = false
                // The draft's address learns the answers, so the draft leads on to the checkout.
                jobQuote.address?.drivewayShape = widthOptions.selected
                jobQuote.address?.drivewayType = lengthOptions.selected

                val direction = jobQuote.buildDirections(ResourceIds.drivewayTypeAndShapeNext)
                postCommand(direction)
            }

            // The server's message is shown when there is one, and a fixed fallback text is shown
            // otherwise.
            if (response.status == Resource.Status.ERROR) {
                loading.value = false
                errorMessage.value = response.message
                    ?: "Error occurred while updating the details"
            }
        }
    }


}
