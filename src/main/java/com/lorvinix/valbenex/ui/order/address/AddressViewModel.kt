/*
 * Holds the address chosen for an order and turns it into a quote. restoreAddress fills the
 * address from the order draft, or else fetches the saved default address through the repository.
 * Both that fetch and setAddress write one LiveData, and the display text is derived from it.
 * onNextClicked copies the address into the draft, then creates or updates a quote depending on
 * whether the draft already has an address string. On success it posts the next navigation
 * command; errors go to progressMessages or a dialog. loading and progressMessages belong to
 * BaseViewModel.
 */
package com.lorvinix.valbenex.ui.order.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.FunnelError
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.order.draft.OrderDraft
import app.payments.repo.AddressRepository
import app.prefs.UserPrefs
import quote.QuoteResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import app.generated.ResourceIds
import usecase.CreateQuote
import usecase.UpdateQuote

@HiltViewModel
class AddressViewModel @Inject constructor(
    private val createQuote: CreateQuote,
    private val updateQuote: UpdateQuote,
    private val addressRepository: AddressRepository,
    private val preferences: UserPrefs
) : BaseViewModel() {

    /**
     * mutableAddress is the only writer; address is the read-only view handed out to observers.
     */
    private val mutableAddress = MutableLiveData<AddressResponse?>()
    private val address: LiveData<AddressResponse?> = mutableAddress
    /**
     * Recomputed whenever address changes; a null address, or one without an address string, shows
     * the prompt text.
     */
    private val addressText = address.map {
        it?.addressString ?: "Tap here to add address"
    }

    fun getAddress(): LiveData<AddressResponse?> = address

    fun getAddressById() {
        // Does nothing when there is no default address or it has no id. loading is not set true
        // here, but it is cleared on both outcomes.
        val nsAddress = preferences.defaultAddress ?: return
        val addressId = nsAddress.id ?: return
        viewModelScope.launch {
            val response = addressRepository.getAddressById(addressId)
            val data = response.data
            when (response.status) {
                Resource.Status.ERROR -> {
                    val message = response.message
                    val code = response.errorCode
                    val jobTypes = response.jobTypes
                    loading.value = false
                    progressMessages.value = message?:"Failed to fetch address information."
                }
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data leaves loading and the address unchanged, and any
                    // other status is ignored.
                    if (data != null) {
                        loading.value = false
                        setAddress(data)
                    }
                }
                else -> {

                }
            }
        }
    }

    fun getAddressRepository(): AddressRepository {
        return addressRepository
    }

    fun getAddressText(): LiveData<String> = addressText

    fun onNextClicked(jobQuote: OrderDraft) {
        // With no address set, the click has no effect.
        if (address.value == null) return
        jobQuote.address = address.value!!
        // If the address has no id, the method returns here, but the draft already holds the
        // address.
        val addressId = address.value?.id ?: return
        viewModelScope.launch {
            loading.value = true
            val flow = if (jobQuote.addressString == null) {
                createQuote.create(jobQuote, addressId)
            } else {
                updateQuote.update(jobQuote)
            }
            // Emissions are handled in order. loading stays true until an ERROR or a SUCCESS with
            // data arrives.
            flow.collect(object : FlowCollector<Resource<QuoteResponse>> {
                override suspend fun emit(value: Resource<QuoteResponse>) {
                    Logger.debug("Acme code: $value")
                    val data = value.data
                    when (value.status) {
                        Resource.Status.ERROR -> {
                            val message = value.message
                            val code = value.errorCode
                            val jobTypes = value.jobTypes
                            loading.value = false
                            val error = message?:"Unknown error"
                            // Codes 5006, 5007 and 5008 open a dialog carrying the response's job
                            // types, 5003 opens one without them, and any other code is shown as a
                            // progress message.
                            when (code) {
                                5006,
                                5007,
                                5008 ->
                                    showDialog(FunnelError(error, code, jobTypes?.toTypedArray()))
                                5003 -> {
                                    showDialog(FunnelError(error, code, null))
                                }
                                else -> {
                                    progressMessages.value = error
                                }
                            }
                        }
                        Resource.Status.SUCCESS -> {
                            if (data != null) {
                                loading.value = false
                                if (jobQuote.addressString == null) jobQuote.addressString = data.addressString
                                jobQuote.resetDuration()
                                // Navigation happens only after a successful response that carries
                                // data.
                                postCommand(jobQuote.buildDirections(ResourceIds.quoteNextStep))
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    fun setAddress(address: AddressResponse) {
        // Overwrites unconditionally, including an address that restoreAddress put in place.
        mutableAddress.value = address
    }

    fun restoreAddress(jobQuote: OrderDraft) {
        // Acts only while nothing is set, so an address already chosen is kept. The draft's saved
        // address takes priority over fetching the default.
        if (address.value == null) {
            val savedAddress = jobQuote.address
            if (savedAddress != null) {
                mutableAddress.value = savedAddress
            } else {
                getAddressById()
            }
        }
    }
}
