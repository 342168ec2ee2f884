/*
 * Builds action-only navigation directions for the rating landing screen's two outcomes. Both
 * action ids name the take-to-app-store fragment as their destination, one from the positive
 * landing and one from the negative.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class RatingLandingDirections {
    companion object {

        fun getPositiveRatingDirections(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_posRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment)

        fun getNegativeRatingDirections(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_negRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment)

    }
}
