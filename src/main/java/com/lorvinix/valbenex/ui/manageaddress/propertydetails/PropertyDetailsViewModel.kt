/*
 * Holds the state of the property details screen around a single address kept in SavedStateHandle
 * under "address". setAddress is the entry point: it either fetches the address by id through
 * AddressRepository or takes the one passed in, then saves it and calls populateDetails.
 * populateDetails converts the saved address into display strings and two PropertyInfoSection
 * blocks exposed as LiveData. makeDefault and delete re-read the saved address and call the
 * repository inside viewModelScope. They toggle the inherited loading flag, report errors through
 * progressMessages, and keep the stored defaultAddress preference in step with the change.
 */
package com.lorvinix.valbenex.ui.manageaddress.propertydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.propertydetails.PropertyInfoSection
import app.navigation.event.NavEvent
import app.prefs.UserPrefs
import app.payments.repo.AddressRepository
import com.valbenex.app.R

@HiltViewModel
class PropertyDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val addressRepository: AddressRepository,
    val valbenexPreferences: UserPrefs,
    val app: Application,
) : BaseViewModel() {

    /**
     * Holds the "Landscaping Details" section; it is set only by populateDetails.
     */
    val landscapingDetails = MutableLiveData<PropertyInfoSection>()

    /**
     * Holds the "Driveway Details" section built by populateDetails.
     */
    val norriVo = MutableLiveData<PropertyInfoSection>()

    val pictureUrl = MutableLiveData<String>()

    val addressLine = MutableLiveData<String>()

    val cityStateZip = MutableLiveData<String>()

    /**
     * Starts false and becomes true after a successful default change or deletion.
     */
    val addressUpdated = MutableLiveData(false)

    val isDefault = MutableLiveData(false)

    // The address shown on this screen, kept in the saved state.
    fun getAddress() = savedStateHandle.get<AddressResponse>("address")

    /**
     * If nothing is saved, the method returns without touching any LiveData, so earlier values
     * stay. Missing optional fields are shown as "None".
     */
    private fun populateDetails() {
        val address = getAddress() ?: return
        pictureUrl.value = address.pictureUrl
        // Joins both street lines with a space, e.g. "12 Main St" and "Apt 4" give "12 Main St Apt
        // 4"; a missing second line adds nothing.
        addressLine.value = "%s%s".format(address.address, address.address_2?.let { " $it" } ?: "")
        // For example, a city of "Springfield", state "IL" and zip "62701" give "Springfield, IL
        // 62701".
        cityStateZip.value = "%s, %s %s".format(address.city, address.state, address.zip)
        isDefault.value = address.isDefault
        landscapingDetails.value = PropertyInfoSection(
            sectionTitle = "Landscaping Details",
            title1 = "Lawn Size",
            value1 = address.sizeOfLawn ?: "None",
            title2 = "Fence opening",
            value2 = address.mappedFenceSize?.label ?: "None",
            title3 = "Lawn has",
            value3 = address.lawnHas,
            title4 = "Gate code",
            value4 = address.gateAccessCode ?: "None"
        )
        norriVo.value = PropertyInfoSection(
            sectionTitle = "Driveway Details",
            title1 = "Length x Width",
            value1 = address.drivewayLengthWidth,
            title2 = "Shape",
            value2 = address.drivewayShape ?: "None",
            title3 = "Type",
            value3 = address.drivewayType ?: "None",
            title4 = "Wider than 8 ft?",
            value4 = address.drivewayNarrowLabel
        )
    }

    /**
     * Does nothing when there is no saved address or the address has no id, so the `!!` below
     * cannot fail.
     */
    fun makeDefault() {
        val address = getAddress() ?: return
        address.id ?: return
        viewModelScope.launch {
            loading.value = true
            val response = addressRepository.makeDefault(address.id!!)
            // Success counts only when data is non-null; success with null data just clears
            // loading further down.
            if (response.status == Status.SUCCESS && response.data != null) {
                loading.value = false
                addressUpdated.value = true
                isDefault.value = true
                valbenexPreferences.defaultAddress = address
            }
            if (response.status == Status.ERROR) {
                val msg = response.message
                val errorCode = response.errorCode
                val jobTypes = response.jobTypes
                loading.value = false
                // When the response has no message, the generic error string is shown instead.
                progressMessages.value = msg ?: app.getString(R.string.error_default)
            }

            if (response.status == Status.SUCCESS && response.data == null) {
                loading.value = false
            }
        }
    }

    fun saveAddress(valbenexAddress: AddressResponse) {
        // populateDetails and the action methods read the address back from here, so this must run
        // before them.
        savedStateHandle.set("address", valbenexAddress)
    }

    // Loads the address by id when one is given, otherwise shows the passed address.
    fun setAddress(addressId: String?, address: AddressResponse?) {
        // The id takes priority over a passed address. If both are null, nothing is loaded and the
        // screen stays empty.
        if (addressId != null) {
            viewModelScope.launch {
                loading.value = true
                val response = addressRepository.getAddressById(addressId)
                if (response.status == Status.SUCCESS && response.data != null) {
                    loading.value = false
                    // The address is saved before populateDetails runs, because populateDetails
                    // reads only from saved state.
                    saveAddress(response.data)
                    populateDetails()
                }
                if (response.status == Status.ERROR) {
                    val msg = response.message
                    val errorCode = response.errorCode
                    val jobTypes = response.jobTypes
                    loading.value = false
                    progressMessages.value = msg ?: app.getString(R.string.error_default)
                    // A failed fetch leaves the screen, since there is no address to show.
                    postCommand(NavEvent.Up)
                }
            }
        } else if (address != null) {
            saveAddress(address)
            populateDetails()
        }
    }

    /**
     * Deletes the saved address on the server. Like makeDefault, it needs a saved address with a
     * non-null id.
     */
    fun delete() {
        val address = getAddress() ?: return
        address.id ?: return
        viewModelScope.launch {
            loading.value = true
            val response = addressRepository.deleteAddress(address.id!!)
            if (response.status == Status.SUCCESS && response.data != null) {
                loading.value = false
                addressUpdated.value = true
                // The comparison is with true because isDefault may be null; the stored default is
                // cleared only when the deleted address was the default.
                if (address.isDefault == true) {
                    valbenexPreferences.defaultAddress = null
                }
                // After a successful delete the screen navigates up, because the address it shows
                // no longer exists.
                postCommand(NavEvent.Up)
            }
            if (response.status == Status.ERROR) {
                val msg = response.message
                val errorCode = response.errorCode
                val jobTypes = response.jobTypes
                loading.value = false
                progressMessages.value = msg ?: app.getString(R.string.error_default)
            }
            if (response.status == Status.SUCCESS && response.data == null) {
                loading.value = false
            }
        }
    }
}
