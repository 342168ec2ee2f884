/*
 * Keeps one BookingState per ViewModel, so the answers outlive configuration changes.
 */
package app.booking

import androidx.lifecycle.ViewModel

class BookingViewModel : ViewModel() {
    val state = BookingState()
}
