/*
 * Backs a screen that creates or edits a service address. It keeps the form in LiveData, loads
 * lawn size options into a slider, and sends create or update requests through AddressRepository.
 * Shared state sits in the SavedStateHandle under two keys: "place" holds a newly picked Place
 * (set by onPlaceSelected), and "address" holds an existing record (set by showAddress, or after a
 * successful create). saveAddress updates when "address" is set and creates otherwise. Both paths
 * turn the slider position into a lawn size id through lawnSizeMap, which refreshLawnSize must
 * fill first, or the duration is sent as null.
 */
package com.lorvinix.valbenex.ui.manageaddress.pridalor

import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bindingadapters.PlaceAddressParser
import app.navigation.event.NavEvent
import app.payments.repo.AddressRepository
import com.google.android.libraries.places.api.model.Place
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import melrorix.LawnSizeResponse
import app.lawnsize.LawnSizeState
import user.profile.AddressDraft
import user.profile.CreateAddressRequest
import user.profile.UpdateAddressRequest

@HiltViewModel
class PridaLorViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val savedStateHandle: SavedStateHandle,
    private val app : Application,
    ) :BaseViewModel() {

    /**
     * Starts as null and becomes true only after a create succeeds, just before navigating.
     */
    val isLoading = MutableLiveData<Boolean>(null)
    val hasPets = MutableLiveData<Boolean>()
    val hasSprinkler= MutableLiveData<Boolean>()
    val hasFence = MutableLiveData<Boolean>()
    /**
     * Set from mappedFenceSize in showAddress, which only ever sets one of these three flags to
     * true and never clears the others.
     */
    val fenceTypeTwo = MutableLiveData<Boolean>()
    val fenceTypeOne = MutableLiveData<Boolean>()
    val fenceTypeThree = MutableLiveData<Boolean>()
    val gateAccessCode = MutableLiveData<String>()
    // Slider index to the lawn size option shown at that position
    val lawnSizeMap: ArrayMap<Int, LawnSizeResponse?> = ArrayMap<Int, LawnSizeResponse?>()
    val addressLabel = MutableLiveData<String>()
    val cityStateZipLabel = MutableLiveData<String>()
    /**
     * sliderValue is a float position that is truncated to an Int key of lawnSizeMap. Its loading
     * flag is set true when lawn sizes fail to load, and while it is true both save paths send no
     * duration.
     */
    val lawnSizeSlider = MutableLiveData(LawnSizeState(MutableLiveData(1F)))
    /**
     * Its label is sent as fenceGateSize only while hasFence is true, and saveAddress blocks
     * saving when hasFence is true and this is null.
     */
    var selectedFenceSize : LawnSizeOption? = null



    /**
     * Returns without doing anything if no Place is saved or the Place has no id. With
     * redirectToMap true, every property field is sent as null, so only the place id and postal
     * address go out.
     */
    private fun createAddress(redirectToMap: Boolean) {
        val place = savedStateHandle.get<Place>("place") ?: return

        if(place.id == null) return

        val placeAddressParser = PlaceAddressParser(place)
        // zip falls back to an empty string. location is a two-item list of latitude then
        // longitude, and either value can be null.
        val postalAddress = AddressDraft(
            zip = placeAddressParser.zipCode ?: "",
            region = placeAddressParser.state,
            locality = placeAddressParser.city,
            administrativeArea = place.formattedAddress,
            address = placeAddressParser.streetNumber,
            address_2 = placeAddressParser.route,
            location = arrayListOf( place.location?.latitude,  place.location?.longitude)
        )
        // Example: with sliderValue 2.7 and the loading flag false, toInt gives 2 and the duration
        // is lawnSizeMap[2]?.id. If the map is empty or the flag is true, the duration is null.
        val addressRequest = CreateAddressRequest(
            annotation = place.id!!,
            address = postalAddress,
            duration = if(redirectToMap) null else  if (lawnSizeSlider.value?.loading?.value==true) null else  lawnSizeMap.get(lawnSizeSlider.value?.sliderValue?.value?.toInt())?.id,
            hasFence = if(redirectToMap) null else hasFence.value ?: false,
            fenceGateSize = if(redirectToMap) null else if (hasFence.value == true) selectedFenceSize?.label else null,
            hasPets = if(redirectToMap) null else hasPets.value ?: false,
            hasSprinkler = if(redirectToMap) null else hasSprinkler.value ?: false,
            gateAccessCode = if(redirectToMap) null else gateAccessCode.value
        )

       viewModelScope.launch {
            loading.value = true
            val addressResponse = addressRepository.createAddress(addressRequest)
            // Saving the returned record under "address" makes the next saveAddress call
            // updateAddress, so the same place is not created twice.
            if (addressResponse.status == Resource.Status.SUCCESS && addressResponse.data != null) {
                loading.value = false
                savedStateHandle.set("address", addressResponse.data!!)
                isLoading.value = true
                postCommand(
                    NavEvent.NavigateDirections(PridaLorDirections.toNorriVo(addressResponse.data!!, true)
                )
                )
            }
            // Shows the server message, or a fixed fallback when the server gives none.
            if (addressResponse.status == Resource.Status.ERROR) {
                loading.value = false
                progressMessages.value = addressResponse.message ?: "Update failed. Please try after sometime"
            }
        }
    }




    /**
     * Read from saved state on every access, so it reflects the latest create or showAddress call.
     */
    val address: AddressResponse? get() = savedStateHandle.get<AddressResponse>("address")

    /**
     * Does nothing when neither key is saved. Fence validation runs before either request is
     * built.
     */
    fun saveAddress(redirectToMap: Boolean) {
        val addressResponse = savedStateHandle.get<AddressResponse>("address")
        val place = savedStateHandle.get<Place>("place")

        if (addressResponse == null && place == null) return

        if (hasFence.value == true && selectedFenceSize == null) {
            progressMessages.value  = "Please select a fence opening to proceed"
            return
        }

        // When both keys are present, as after a successful create, the update path wins.
        if (addressResponse != null) {
            updateAddress()
        } else if (place != null) {
            createAddress(redirectToMap)
        }

    }


    /**
     * Returns early once lawnSizeMap has entries, so options load only until one successful
     * response fills the map. A Place saved later reuses the same options.
     */
    fun refreshLawnSize(){

        if (!lawnSizeMap.isEmpty()) return
        val addressResponse = savedStateHandle.get<AddressResponse>("address")
        val place = savedStateHandle.get<Place>("place")

        viewModelScope.launch{
            // Clears the slider and its label before the request, so old text does not stay
            // visible while loading.
            lawnSizeSlider.value?.reset()
            lawnSizeSlider.value?.loading?.value = false
            lawnSizeSlider.value?.label?.value = null

            // The waiting text shows for a new place, or for a record with no stored lawn size.
            if(addressResponse?.sizeOfLawn == null || place != null) {
                lawnSizeSlider.value?.label?.value = "Sit tight while we gather your property information"
            }

            // The place id is preferred. Without a Place, the address id is used, with an empty
            // string when it is missing.
            val lawnSizeFlow = if(place != null) addressRepository.getLawnSizeByPlaceId(place.id!!)
            else addressRepository.getLawnSizeByAddressId(addressResponse?.id ?: "")


            // Failure empties the sizes, shows the message, and sets the loading flag that makes
            // saves skip the duration.
            if(lawnSizeFlow.status == Resource.Status.ERROR) {
                lawnSizeSlider.value?.clearSizes()
                lawnSizeSlider.value?.label?.value = lawnSizeFlow.message ?: "Unknown error"
                lawnSizeSlider.value?.loading?.value = true
            }


            if(lawnSizeFlow.status == Resource.Status.SUCCESS && lawnSizeFlow.data!=null) {

                lawnSizeMap.clear()
                lawnSizeSlider.value?.clearSizes()


                // Example: four options give a maximum of 3, so the slider runs over positions 0
                // to 3.
                lawnSizeSlider.value?.maxValue?.value = (lawnSizeFlow.data!!.size - 1).toFloat()
                // The index of the first option the server marked as selected, or -1 if none is
                // marked. Records that already have a lawn size keep their label untouched.
                val selected = lawnSizeFlow.data!!.indexOfFirst { lawnSizeResponse -> lawnSizeResponse.isSelected == true }
                if(addressResponse?.sizeOfLawn == null) {
                    lawnSizeSlider.value?.label?.value = if(selected == -1) "We could not detect your lawn size. Please adjust the slider to enter your information." else "We have estimated your lawn size using our satellite imaging technology. Please adjust if this information is not accurate."
                }
                
                
                // Example: a selected index of 2 puts the slider at 2.0, and no selection puts it
                // at 0.
                lawnSizeSlider.value?.sliderValue?.value = if(selected == -1) 0F else selected.toFloat()
                // Keys follow the response order, so slider position n maps to the nth option.
                lawnSizeMap.putAll(lawnSizeFlow.data!!.mapIndexed { index, lawnSizeResponse -> Pair(index, lawnSizeResponse) })
            }
        }
    }

    /**
     * Loads an existing record into the form and saves it under "address", so later saves take the
     * update path.
     */
    fun showAddress(response: AddressResponse?) {

        savedStateHandle.set("address", response)
        hasPets.value = response?.hasPets
        hasSprinkler.value = response?.hasSprinkler
        hasFence.value = response?.hasFence
        if(response?.mappedFenceSize == LawnSizeOption.SmallLawn){
            fenceTypeOne.value = true
        }else if(response?.mappedFenceSize ==LawnSizeOption.MediumLawn){
            fenceTypeTwo.value = true
        }else if(response?.mappedFenceSize == LawnSizeOption.LargeLawn){
            fenceTypeThree.value = true
        }
        gateAccessCode.value = response?.gateAccessCode

        refreshLawnSize()
        // Example: address "12 Main" with address_2 "Apt 3" gives "12 Main Apt 3". A null
        // address_2 adds nothing.
        addressLabel.value =
            String.format("%s%s", response?.address, response?.address_2?.let { " $it" } ?: "")
        cityStateZipLabel.value =
            String.format("%s, %s %s", response?.city, response?.state, response?.zip)


    }

    /**
     * Saving the Place first lets refreshLawnSize and createAddress find it under "place".
     */
    fun onPlaceSelected( place: Place) {

        savedStateHandle.set("place", place)

        val placeAddressParser = PlaceAddressParser(place)

        // Missing parts become empty strings. Example: street number "12" with no route gives "12
        // " with a trailing space.
        addressLabel.value = String.format(
            "%s %s",
            placeAddressParser.streetNumber ?: "",
            placeAddressParser.route ?: ""
        )
        cityStateZipLabel.value = String.format(
            "%s, %s %s",
            placeAddressParser.city ?: "",
            placeAddressParser.state ?: "",
            placeAddressParser.zipCode ?: ""
        )

        refreshLawnSize()

    }

    /**
     * Needs a saved record with a non-null id; without one it returns silently.
     */
    fun updateAddress() {
        val addressResponse = savedStateHandle.get<AddressResponse>("address") ?: return
        if(addressResponse.id == null) return
        viewModelScope.launch {
            loading.value = true
            val addressUpdateRequest = addressRepository.updateAddress(addressResponse.id!!, UpdateAddressRequest(
                duration = if (lawnSizeSlider.value?.loading?.value==true) null else  lawnSizeMap.get(lawnSizeSlider.value?.sliderValue?.value?.toInt())?.id,
                hasFence = hasFence.value?: false,
                hasPets = hasPets.value?: false,
                hasSprinkler = hasSprinkler.value?: false,
                fenceGateSize = if (hasFence.value == true) selectedFenceSize?.label else  null,
                gateAccessCode = gateAccessCode.value,
            ))
            if (addressUpdateRequest.status == Resource.Status.SUCCESS && addressUpdateRequest.data != null) {
                // Duration and sizeOfLawn are copied only when sizes loaded without error and the
                // slider position has a matching option.
                if(lawnSizeSlider.value?.loading?.value == false) {
                    val lawnSizeResponse = lawnSizeMap[lawnSizeSlider.value?.sliderValue?.value?.toInt()]
                    if (lawnSizeResponse != null) {
                        addressResponse.duration = lawnSizeResponse.id
                        addressResponse.sizeOfLawn = lawnSizeResponse.value
                    }
                }

                // Copies the sent values onto the record read at the start, so its fields match
                // what the server accepted.
                addressResponse.hasFence = hasFence.value?:false
                addressResponse.hasPets = hasPets.value?:false
                addressResponse.hasSprinkler = hasSprinkler.value?:false
                addressResponse.fenceGateSize = if(hasFence.value==true) selectedFenceSize?.label else  null
                addressResponse.gateAccessCode = gateAccessCode.value

                loading.value = false
                // A saved Place means the record came from this screen's create flow, so it
                // navigates onward. Otherwise it only shows a message.
                val place : Place? = savedStateHandle.get<Place>("place")
                if(place == null) {
                    progressMessages.value = "Updated successfully"
                }else {
                    postCommand(NavEvent.NavigateDirections(PridaLorDirections.toNorriVo(addressResponse, true)))
                }

            }
            // Clears loading and shows the server message, or the fallback when there is none.
            if (addressUpdateRequest.status == Resource.Status.ERROR) {
                loading.value = false
                progressMessages.value  =  addressUpdateRequest.message ?: "Update failed. Please try after sometime"
            }
        }
    }





}
