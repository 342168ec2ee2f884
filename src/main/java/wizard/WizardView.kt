/*
 * View contract that adds access to the booking view model on top of BaseView.
 */
package wizard

import app.booking4.BookingViewModel
import order.BaseView

interface WizardView : BaseView {
    fun getOrderSummary(): BookingViewModel
}
