/*
 * Builds the navigation action from the landing screen to its next destination, carrying no
 * arguments.
 */
package com.lorvinix.valbenex.ui.order.landingscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class LandingScreenDirections {
    companion object {
        fun toNextScreen(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionLandingScreenToNext)
    }
}
