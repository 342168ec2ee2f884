/*
 * The ViewModel keeps one BookingFlow, so booking answers survive configuration changes.
 */
package app.booking7

import androidx.lifecycle.ViewModel

class BookingViewModel : ViewModel() {

    val bookingFlow = BookingFlow()
}
