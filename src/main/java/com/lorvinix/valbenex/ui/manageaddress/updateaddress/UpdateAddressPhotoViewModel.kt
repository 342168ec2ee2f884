/*
 * Holds the state of the address photo screen. setAddress stores the address in saved state and
 * seeds pictureUrl. onPhotoSelected uploads the chosen file through the repository, and
 * handleState maps each emitted Resource onto the loading, progress-message and picture LiveData.
 * The button handlers post navigation commands rather than navigating themselves.
 */
package com.lorvinix.valbenex.ui.manageaddress.updateaddress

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
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateAddressPhotoViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    val savedStateHandle: SavedStateHandle,
    private val app: Application
) :
    BaseViewModel() {

    val pictureUrl: MutableLiveData<String?> = MutableLiveData<String?>()

    fun onAddNewPhotoClicked() {
        postCommand(
            NavEvent.NavigateDirections(
                UpdateAddressPhotoFragmentDirections.actionToChoosePhotoOptions()
            )
        )
    }

    fun onCancelClicked() {
        postCommand(NavEvent.Up)
    }

    /**
     * Returns without doing anything if either argument is null; the upload is collected in
     * viewModelScope, so it stops when the view model is cleared.
     */
    fun onPhotoSelected(addressId: String?, filePath: String?) {
        if (filePath == null) return
        if (addressId == null) return
        val uploadFile = File(filePath)
        viewModelScope.launch {
            addressRepository.uploadAddressPhoto(addressId, uploadFile)
                .collect(object : FlowCollector<Resource<String?>> {
                    override suspend fun emit(value: Resource<String?>) {
                        handleState(value)
                    }
                })
        }
    }

    private fun handleState(resource: Resource<String?>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Reads the address that setAddress stored and sets its picURL to the new URL; if
                // nothing was stored under "address", the ?. call skips the update.
                val address = savedStateHandle.get<AddressResponse?>("address")
                address?.picURL = resource.data
                pictureUrl.value = resource.data
                // The loading flag is cleared on both success and error, so the button gets its
                // label back either way.
                loading.value = false
                progressMessages.value = "Updated successfully"
            }
            Resource.Status.ERROR -> {
                loading.value = false
                progressMessages.value = resource.message
            }
            // LOADING only raises the flag, and any other status changes nothing.
            Resource.Status.LOADING -> {
                loading.value = true
            }
            else -> {}
        }
    }

    /**
     * Stores the address under "address", which is the key the success branch reads back, so this
     * must happen before an upload finishes.
     */
    fun setAddress(valbenexAddress: AddressResponse) {
        savedStateHandle["address"] = valbenexAddress
        pictureUrl.value = valbenexAddress.pictureUrl
    }

}
