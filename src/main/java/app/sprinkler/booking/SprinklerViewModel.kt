/*
 * Keeps one SprinklerBookingData for as long as the ViewModel lives, so booking answers survive
 * fragment recreation.
 */
package app.sprinkler.booking

import androidx.lifecycle.ViewModel

class SprinklerViewModel:ViewModel() {
    val bookingData = SprinklerBookingData()
}
