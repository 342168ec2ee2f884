/*
 * Redeems the gift card code held in couponCode. onRedeemClicked checks the code, then collects
 * the repository's redeemCode flow in viewModelScope. Each success posts the returned message to
 * couponResult, and each error goes to showError; both turn the inherited loading flag off.
 */
package com.lorvinix.valbenex.ui.order.coupon.giftcard

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.invite.InviteCodeRepository
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

@HiltViewModel
class RedeemGiftCardViewModel @Inject constructor(private val redeemGiftCard: InviteCodeRepository) : BaseViewModel() {
    val couponCode = MutableLiveData<String>()
    val couponResult = MutableLiveData<String>()

    fun onRedeemClicked() {
        clearError()
        // A null code and a blank code end in the same "Can not be empty" error, and no request is
        // made.
        couponCode.value?.run {
            if (isBlank()) {
                showError("Can not be empty")
                return
            }
            viewModelScope.launch {
                loading.value = true
                redeemGiftCard.redeemCode(this@run).collect {
                    // Only SUCCESS with data or ERROR turn loading off. A success with null data,
                    // or any other status, leaves loading on.
                    if (it.status == Resource.Status.SUCCESS && it.data != null) {
                        loading.value = false
                        couponResult.value = it.data.getMessage()
                    }
                    if (it.status == Resource.Status.ERROR) {
                        loading.value = false
                        showError(it.message ?: "Error occurred while redeeming the coupon code")
                    }
                }
            }
        } ?: run { showError("Can not be empty") }
    }
}
