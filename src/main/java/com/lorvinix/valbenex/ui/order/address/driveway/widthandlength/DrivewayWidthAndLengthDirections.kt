/*
 * Builds the NavDirections for the driveway width and length step: next and previous leave the
 * step, and toDrivewayWidthAndLength opens it, each wrapping one generated action id.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.widthandlength

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds

/**
 * All actions are action-only, so no arguments travel with either navigation.
 */
class DrivewayWidthAndLengthDirections {
    companion object {
        fun next(): NavDirections = ActionOnlyNavDirections(ResourceIds.drivewayWidthAndLengthNextAction)

        fun previous(): NavDirections = ActionOnlyNavDirections(ResourceIds.drivewayWidthAndLengthPreviousAction)

        fun toDrivewayWidthAndLength(): NavDirections = ActionOnlyNavDirections(ResourceIds.toDrivewayWidthAndLength)
    }
}
