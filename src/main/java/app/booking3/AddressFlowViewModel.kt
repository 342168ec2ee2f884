/*
 * Keeps one booking flow state object inside an Android ViewModel.
 */
package app.booking3

import androidx.lifecycle.ViewModel

class AddressFlowViewModel : ViewModel() {

    val flow = BookingFlowViewModel()

}
