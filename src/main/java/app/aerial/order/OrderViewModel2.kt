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

    /** The same order state, under the names the step fragments read it by. */
    val aerialData: AerialPhotographyData get() = aerialOrderState
    val data: AerialPhotographyData get() = aerialOrderState
    fun orderDetails(): AerialPhotographyData = aerialOrderState


}
