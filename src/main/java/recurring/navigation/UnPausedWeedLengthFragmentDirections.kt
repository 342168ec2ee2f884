/*
 * Builds the NavDirections for ResourceIds.actionUnPauseWeedLengthToEditGardenRecurring; the outer
 * class cannot be constructed, so callers use actionToEditGarden.
 */
package recurring.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class UnPausedWeedLengthFragmentDirections private constructor() {
    private data class ActionUnPauseWeedLengthFragmentToEditGardenRecurringFragment(
        val isResumeMode: Boolean = true
    ) : NavDirections {
        override val actionId: Int get() =
            ResourceIds.actionUnPauseWeedLengthToEditGardenRecurring

        override val arguments: Bundle get() {
            val result = Bundle()
            // The destination reads this under the key isResumeMode; when resumeMode is not
            // passed, it is true.
            result.putBoolean("isResumeMode", this.isResumeMode)
            return result
        }
    }

    companion object {
        fun actionToEditGarden(
            resumeMode: Boolean = true
        ): NavDirections =
            UnPausedWeedLengthFragmentDirections.ActionUnPauseWeedLengthFragmentToEditGardenRecurringFragment(resumeMode)
    }
}
