/*
 * Builds the navigation action from the rating feedback screen to customer support.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class RatingFeedbackDirections {
    companion object {
        fun toCustomerSupportAction(): NavDirections {
            // ActionOnlyNavDirections carries an empty argument bundle, so the destination
            // receives none of the typed feedback.
            return ActionOnlyNavDirections(
                ResourceIds.action_rating_feedback_to_customer_support
            )
        }
    }
}
