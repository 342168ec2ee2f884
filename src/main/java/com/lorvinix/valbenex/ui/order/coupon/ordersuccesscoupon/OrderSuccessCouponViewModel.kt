/*
 * Loads and selects the coupons shown after an order succeeds. loadCoupons collects the coupons
 * use case's flow for an id and turns success and error emissions into a CouponEvent on
 * couponsState. onCouponSelected confirms one coupon through the single-coupon use case. Both set
 * the inherited loading flag on before collecting and off when a success or error arrives.
 */
package com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import com.valbenex.common.base.Resource
import coupon.CouponCode
import coupon2.GetCouponUseCase
import coupon2.GetCouponsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import ui.coupon.CouponCodeItem

@HiltViewModel
class OrderSuccessCouponViewModel @Inject constructor(
    private val getCoupon: GetCouponsUseCase,
    private val selectCoupon: GetCouponUseCase,
    fireBaseRemoteConfigHelper: RemoteConfigSource
) : BaseViewModel() {
    /**
     * Seeded from the remote config's order success popup header text.
     */
    val couponId: MutableLiveData<String> =
        MutableLiveData(fireBaseRemoteConfigHelper.orderSuccessCouponPopupHeaderText)

    val couponsState = LiveData2<CouponEvent>()


    fun loadCoupons(id: String) {
        loading.value = true
        viewModelScope.launch {
            getCoupon.getCoupons(id).collect {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    loading.value = false
                    // A list of three coupons becomes CouponsLoaded with three CouponCodeItem
                    // wrappers, and an empty list becomes NoCoupons.
                    couponsState.value = if (it.data.isEmpty()) {
                        CouponEvent.NoCoupons
                    } else {
                        CouponEvent.CouponsLoaded(it.data.map { i -> CouponCodeItem(i) })
                    }

                }
                if (it.status == Resource.Status.SUCCESS && it.data == null) {
                    loading.value = false
                    couponsState.value = CouponEvent.NoCoupons

                }
                // Errors, like null data, surface only as NoCoupons, so the screen gets no error
                // message.
                if (it.status == Resource.Status.ERROR) {
                    loading.value = false
                    couponsState.value = CouponEvent.NoCoupons
                }
            }
        }
    }

    fun onCouponSelected(coupon: CouponCode?) {
        // A null selection is ignored, and loading is left as it was.
        if (coupon == null) return
        viewModelScope.launch {
            loading.value = true
            selectCoupon.getCoupon(coupon.getId()).collect {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    loading.value = false
                    // Emits the coupon passed in, not the fetched data, which only has to be
                    // non-null.
                    couponsState.value = CouponEvent.CouponAccepted(coupon)
                }
                if (it.status == Resource.Status.ERROR) {
                    loading.value = false
                    // Failures go to progressMessages and leave couponsState unchanged.
                    progressMessages.value = it.message ?: "Failed to select the coupon"
                }
            }
        }
    }
}
