package app.salting

import androidx.lifecycle.ViewModel

/**
 * ViewModel to hold the current order flow state that survives recreation or screen rotation.
 */
class SaltingViewModel : ViewModel() {

    /**
     * Kept here so answers and page position outlive recreated fragments.
     */
    val wizard = SaltingOrderFlow()
}
