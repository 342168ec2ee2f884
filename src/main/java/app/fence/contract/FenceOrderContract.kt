/*
 * View contract for the fence order screen, exposing its LawnOrderViewModel.
 */
package app.fence.contract

import app.booking.lawnorder.LawnOrderViewModel
import order.BaseView

interface FenceOrderContract : BaseView {
    val orderRepository: LawnOrderViewModel

}
