/*
 * Keeps one BookingFlow inside a ViewModel, so the booking answers survive configuration changes.
 */
package app.booking6

import androidx.lifecycle.ViewModel

class BookingFlowViewModel : ViewModel() {
    val flow = BookingFlow()
}
