/*
 * Declares a BaseView that also exposes its BookingViewModel through getPresenter.
 */
package app.home.contract

import booking.BookingViewModel
import order.BaseView

interface ScreenContract : BaseView {

    fun getPresenter(): BookingViewModel

}
