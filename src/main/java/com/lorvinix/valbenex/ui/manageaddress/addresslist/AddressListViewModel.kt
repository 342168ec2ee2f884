/*
 * Loads the user's saved addresses from the repository and exposes them to the screen as a list of
 * adapter items, plus loading, empty and error fields. loadAllAddress collects the repository flow
 * in viewModelScope and turns each Resource status into updates of these fields. A dismissible
 * promo item may be placed at the head of the list. Its visibility depends on a dismiss state kept
 * in UserPrefs, which the promo's own dismiss callback updates.
 */
package com.lorvinix.valbenex.ui.manageaddress.addresslist

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation.args.AddressDismissState
import app.ui.adapteritems.AddressItem
import app.ui.adapteritems.PromoItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.payments.repo.AddressRepository
import com.valbenex.app.R

@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val preferences: UserPrefs,
    private val context: Application
) : BaseViewModel(){
    /**
     * Null means no error. On ERROR it is set to the response message or a fallback string.
     */
    val errorMessage2 = MutableLiveData<String>()
    val emptyState = MutableLiveData<Boolean>(false)
    /**
     * After a successful load, this holds an optional PromoItem at index 0 followed by one
     * AddressItem per address.
     */
    val addresses = ObservableArrayList<AbstractFlexibleItem<*>>()
    //Decides whether the dismissible banner is shown for the given address count
    private fun isPromoVisible(size: Int): Boolean {
        // After the first dismissal the promo comes back only once there are 5 or more addresses:
        // 4 hides it and 5 shows it. After the later dismissal it never shows again.
        return when (preferences.eventPropertyManagementShown) {
            AddressDismissState.NOT_DISPLAYED_AT_ALL -> true
            AddressDismissState.DISMISSED_INITIALLY -> size >= 5
            AddressDismissState.DISMISSED_AFTER_5_ADDRESS -> false
        }
    }

    //Once we dismissed the offer, then update the state to not show 2nd or more than 2nd scenarios
    private fun saveDismissState(size: Int) {
        // A count of 5 or more moves to the final state, and a smaller count moves to the
        // intermediate one. Dismissing at 3 addresses therefore lets the promo reappear at 5.
        val state = if (size >= 5) AddressDismissState.DISMISSED_AFTER_5_ADDRESS
        else AddressDismissState.DISMISSED_INITIALLY

        preferences.eventPropertyManagementShown = state
    }

    fun loadAllAddress() {
        viewModelScope.launch {
            // These are reset before collecting, so a reload starts without the previous error or
            // empty view.
            errorMessage2.value = null
            emptyState.value = false
            addressRepository.getAddresses()
                .collect { response ->
                    if (response.status == Resource.Status.LOADING) {
                        loading.value = true
                    }
                    if (response.status == Resource.Status.ERROR) {
                        val message = response.message
                        val errorCode = response.errorCode
                        val jobTypes = response.jobTypes
                        loading.value = false
                        emptyState.value = false
                        // Falls back to the generic string resource when the response carries no
                        // message.
                        errorMessage2.value = message ?: context.getString(R.string.something_went_wrong)
                    }

                    val addresses1 = response.data
                    if (response.status == Resource.Status.SUCCESS && addresses1 != null) {
                        loading.value = false
                        // The list is cleared before it is rebuilt, so repeated emissions or
                        // reloads do not duplicate items.
                        addresses.clear()
                        emptyState.value = addresses1.isEmpty()
                        if (isPromoVisible(addresses1.size)) {
                            // The promo is added first, so the callback takes the address count as
                            // list size minus 1. With the promo and 5 addresses that gives 5, and
                            // it then removes index 0, the promo itself.
                            addresses.add(PromoItem(onDismissClicked = {
                                saveDismissState(addresses.size - 1)
                                addresses.removeAt(0)
                            }))
                        }
                        val addressItem = addresses1.map {
                            AddressItem(address = it)
                        }
                        addresses.addAll(addressItem)
                    }

                    // A success without data only turns on the empty state and leaves the current
                    // list as it was.
                    if (response.status == Resource.Status.SUCCESS && addresses1 == null) {
                        loading.value = false
                        emptyState.value = true
                    }
                }
        }

    }
}
