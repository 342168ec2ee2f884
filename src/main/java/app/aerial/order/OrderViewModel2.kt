package app.aerial.order

import androidx.lifecycle.ViewModel

class OrderViewModel2() : ViewModel() {

    /**
     * A single order state per ViewModel; getOrderState always returns this same instance.
     */
    private val aerialOrderState = AerialPhotographyData()

    fun getOrderState(): AerialPhotographyData {
        return aerialOrderState
    }


}
