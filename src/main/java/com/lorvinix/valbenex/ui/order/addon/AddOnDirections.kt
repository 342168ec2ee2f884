/*
 * Builds navigation directions that carry only an action id, one for moving on from the add-on
 * screen and one for opening the car count step; the private constructor leaves the companion
 * functions as the only way in.
 */
package com.lorvinix.valbenex.ui.order.addon

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class AddOnDirections private constructor() {
    companion object {
        fun addOnAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.addOnActionId)
        /**
         * AddOnViewModel posts this one when the add-on with id 30001 is added.
         */
        fun carCountAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.carCountActionId)
        /** The order drafts' name for [addOnAction]: on from the add-ons. */
        fun toAddOns(): NavDirections = addOnAction()
    }
}
