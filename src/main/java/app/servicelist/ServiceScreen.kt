/*
 * A BaseView screen that can supply its current BookingFlow plan.
 */
package app.servicelist

import booking2.BookingFlow
import order.BaseView

interface ServiceScreen : BaseView {

    fun getPlan(): BookingFlow
}
