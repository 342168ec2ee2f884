/*
 * Holds the state of a driveway details form for one address and saves it. bindAddress stores the
 * address in the saved state and seeds the selection flags, sliders and address lines from it.
 * onSaveClicked later reads that stored address back, so it does nothing unless bindAddress, or a
 * restored state, put one there first. Saving sends the chosen type, shape, narrow flag and slider
 * sizes through the repository. On success it copies them onto the address and may navigate to
 * property details through postCommand.
 */
package com.lorvinix.valbenex.ui.manageaddress.norrivo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.event.NavEvent
import app.payments.repo.AddressRepository
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lawnsize.LawnSizeState
import user.profile.UpdateAddressRequest

@HiltViewModel
class NorriVoViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    val savedStateHandle: SavedStateHandle,
    private val app: Application
) :
    BaseViewModel() {

    /**
     * One flag per surface. bindAddress only ever sets the matching one to true and never sets any
     * flag to false.
     */
    val asphaltSelected = MutableLiveData<Boolean>()
    val concreteSelected = MutableLiveData<Boolean>()
    val gravelSelected = MutableLiveData<Boolean>()
    val brickSelected = MutableLiveData<Boolean>()
    val multipleSelected = MutableLiveData<Boolean>()
    val otherSelected = MutableLiveData<Boolean>()


    val straightSelected = MutableLiveData<Boolean>()
    val curvedSelected = MutableLiveData<Boolean>()
    val pShapedSelected = MutableLiveData<Boolean>()

    /**
     * The narrow question uses a nullable pair of flags. bindAddress sets both to false when the
     * address has no narrow value.
     */
    val notNarrowSelected = MutableLiveData<Boolean?>()
    val narrowSelected = MutableLiveData<Boolean?>()

    /**
     * These fields, not the LiveData flags, are what onSaveClicked sends, and a null here sends a
     * null label or flag.
     */
    var drivewayType: DrivewayType? = null
    var drivewayShape: DrivewayShape? = null
    var drivewayNarrow: Boolean? = null

    /**
     * Each slider starts at 1. bindAddress raises the upper bound and loads the stored size.
     */
    val widthSlider = MutableLiveData(
        LawnSizeState(MutableLiveData(1F))
    )
    val lengthSlider = MutableLiveData(
        LawnSizeState(MutableLiveData(1F))
    )
    val addressText = MutableLiveData<String?>()
    val cityText = MutableLiveData<String?>()

    fun bindAddress(addressResponse: AddressResponse?) {
        savedStateHandle["address"] = addressResponse
        // Sets the slider upper bounds to 5 for width and 25 for length. These are separate from
        // the bound values set below.
        widthSlider.value?.maxValue?.value = 5F
        lengthSlider.value?.maxValue?.value = 25F

        // Only the branch matching the mapped type writes true. A null address or an unmatched
        // value leaves every flag as it was.
        when (addressResponse?.mappedDrivewayTye) {
            DrivewayType.Asphalt -> asphaltSelected.value = true
            DrivewayType.BrickPavers -> brickSelected.value = true
            DrivewayType.Concrete -> concreteSelected.value = true
            DrivewayType.MultipleSurfaces -> multipleSelected.value = true
            DrivewayType.Other -> otherSelected.value = true
            DrivewayType.Gravel -> gravelSelected.value = true
            else -> {}
        }

        when (addressResponse?.mappedDrivewayShape) {
            DrivewayShape.Straight -> straightSelected.value = true
            DrivewayShape.Curved -> curvedSelected.value = true
            DrivewayShape.PShaped -> pShapedSelected.value = true
            else -> {}
        }

        // Comparing with == keeps both flags false when drivewayNarrow is null, because null ==
        // false is false.
        notNarrowSelected.value = addressResponse?.drivewayNarrow == false
        narrowSelected.value = addressResponse?.drivewayNarrow == true

        widthSlider.value?.sliderValue?.let {
            // Zero and missing sizes both map to 1F: a stored 0 gives 1F, null gives 1F, and 3
            // gives 3F.
            it.value = if (addressResponse?.drivewayWidth?.toFloat() == 0f) 1F
            else addressResponse?.drivewayWidth?.toFloat() ?: 1F
        }
        lengthSlider.value?.sliderValue?.let {
            it.value = if (addressResponse?.drivewayLength?.toFloat() == 0f) 1F
            else addressResponse?.drivewayLength?.toFloat() ?: 1F
        }
        // address_2 is appended after a space only when present, so "12 Elm" and "Unit 3" give "12
        // Elm Unit 3".
        addressText.value =
            String.format("%s%s", addressResponse?.address, addressResponse?.address_2?.let { " $it" } ?: "")
        cityText.value =
            String.format(
                "%s, %s %s",
                addressResponse?.city,
                addressResponse?.state,
                addressResponse?.zip
            )
    }

    fun setNewAddress(isNewAddress: Boolean) {
        // onSaveClicked reads this value back to decide whether to navigate after a successful
        // update.
        savedStateHandle["isNewAddress"] = isNewAddress
    }

    fun onSaveClicked(skip: Boolean) {
        // Works on the address stored by bindAddress. If none is stored, or it has no id, the
        // method returns without saving or navigating.
        savedStateHandle.get<AddressResponse>(
            "address"
        )?.let { addressResponse ->
            if (addressResponse.id == null) return
            else if (skip) {
                // Skipping navigates without calling the update and passes a null addressId, so
                // isNewAddress defaults to true.
                postCommand(
                    NavEvent.NavigateDirections(
                        NorriVoDirections.actionToPropertyDetails(
                            addressResponse,
                            null
                        )
                    )
                )
            } else {
                viewModelScope.launch {
                    loading.value = true
                    // toInt truncates the slider Floats, so 4.7F is sent as 4.
                    val updateAddress = addressRepository.updateAddress(
                        addressResponse.id!!,
                        UpdateAddressRequest(
                            drivewayLength = lengthSlider.value?.sliderValue?.value?.toInt(),
                            drivewayWidth = widthSlider.value?.sliderValue?.value?.toInt(),
                            drivewayShape = drivewayShape?.label,
                            drivewayNarrow = drivewayNarrow,
                            drivewayType = drivewayType?.label
                        ),
                    )
                    if (updateAddress.status == Resource.Status.SUCCESS && updateAddress.data != null) {
                        // Copies the saved choices onto the same object that is passed on to
                        // property details, so the next screen receives the updated values.
                        addressResponse.drivewayWidth = widthSlider.value?.sliderValue?.value
                        addressResponse.drivewayLength = lengthSlider.value?.sliderValue?.value
                        addressResponse.drivewayShape = drivewayShape?.label
                        addressResponse.drivewayType = drivewayType?.label
                        addressResponse.drivewayNarrow = drivewayNarrow
                        loading.value = false
                        progressMessages.value = "Updated successfully"
                        // Only the new-address flow moves on. When editing an existing address,
                        // the screen stays put after the success message.
                        if (savedStateHandle.get<Boolean>("isNewAddress") == true) {
                            postCommand(
                                NavEvent.NavigateDirections(
                                    NorriVoDirections.actionToPropertyDetails(
                                        addressResponse,
                                        null
                                    )
                                )
                            )
                        }
                    }
                    // On error, loading is cleared and the repository's message is shown, or a
                    // fixed fallback text when that message is null.
                    if (updateAddress.status == Resource.Status.ERROR) {
                        loading.value = false
                        progressMessages.value =
                            updateAddress.message
                                ?: "Update failed. Please try after sometime"
                    }
                }
            }
        }
    }
}
