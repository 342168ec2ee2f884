/*
 * Closed set of navigation requests, so a `when` over it must handle every variant; each carries
 * only what its navigation call needs, with bundle and extras optional.
 */
package app.navigation.event

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

sealed class NavEvent {
    object Up : NavEvent()
    data class BackTo(val destinationId: Int) : NavEvent()
    data class NavigateTo(
        val destinationId: Int,
        val bundle: Bundle?
    ) : NavEvent()

    data class NavigateDirections(
        val direction: NavDirections,
        val extras: Navigator.Extras? = null
    ) : NavEvent()
}
