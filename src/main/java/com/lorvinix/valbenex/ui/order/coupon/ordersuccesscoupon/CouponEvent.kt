/*
 * Defines the three outcomes the coupon view model sends to the dialog: a loaded list, no coupons,
 * or an accepted code.
 */
package com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon

import coupon.CouponCode
import ui.coupon.CouponCodeItem

sealed class CouponEvent {
    class CouponsLoaded(val listOfCoupons: List<CouponCodeItem>) : CouponEvent()
    object NoCoupons : CouponEvent()
    class CouponAccepted(val couponCode: CouponCode) : CouponEvent()
}
