/*
 * Loads the coupons for an id through the use case's flow and exposes them as LiveData. A SUCCESS
 * emission with a non-empty list replaces the coupon list with CouponCodeItem wrappers. An empty
 * list or an ERROR emission blanks the prompt message instead.
 */
package com.lorvinix.valbenex.ui.order.coupon.usercoupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coupon2.GetCouponsUseCase
import ui.coupon.CouponCodeItem
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserCouponViewModel @Inject constructor(private val getCoupon: GetCouponsUseCase) : BaseViewModel() {
    val message = MutableLiveData("Choose which coupon to use for this order:")
    val coupons = MutableLiveData<List<CouponCodeItem>>()

    fun loadCoupons(id: String) {
        viewModelScope.launch {
            getCoupon.getCoupons(id).collect {
                // A success with null data is ignored, and an empty list clears only the message,
                // so any earlier coupons stay shown.
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    if (it.data.isEmpty()) {
                        message.value = ""
                    } else {
                        coupons.value = it.data.map { data -> CouponCodeItem(data) }
                    }
                }
                if (it.status == Resource.Status.ERROR) {
                    message.value = ""
                }
            }
        }
    }
}
