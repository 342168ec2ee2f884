/*
 * Holds the title and details text bound by the order success screen and counts placed jobs in
 * user prefs.
 */
package com.lorvinix.valbenex.ui.order.ordersuccess

import androidx.lifecycle.MutableLiveData
import app.prefs.UserPrefs
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ValbenexOrderSuccessViewModel @Inject constructor(
    private val plowzpref: UserPrefs
) : BaseViewModel() {

    val title = MutableLiveData("Order Confirmed")
    val details = MutableLiveData("")

    /**
     * Each call adds one to the stored count before setting details, so 4 becomes 5.
     */
    fun updateDetails(details: String) {
        plowzpref.placedJobCount += 1
        this.details.value = details
    }
}
