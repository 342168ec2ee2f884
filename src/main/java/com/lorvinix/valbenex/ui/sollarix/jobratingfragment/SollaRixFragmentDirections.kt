/*
 * Builds the navigation step from the rating screen to its success screen. Only the factory can
 * create the private action, which writes rating and feedback to a new Bundle under "rating" and
 * "feedback" each time arguments is read.
 */
package com.lorvinix.valbenex.ui.sollarix.jobratingfragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class SollaRixFragmentDirections private constructor() {
    private data class ActionSollaRixFragmentToSollaRixSuccessFragment(
        val rating: Int,
        val feedback: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionSollaRixFragmentToSollaRixSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("rating", this.rating)
                result.putString("feedback", this.feedback)
                return result
            }
    }

    companion object {
        fun toSollaRixSuccess(rating: Int, feedback: String): NavDirections =
            ActionSollaRixFragmentToSollaRixSuccessFragment(rating, feedback)
    }
}
