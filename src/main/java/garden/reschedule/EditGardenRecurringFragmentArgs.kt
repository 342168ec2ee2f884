/*
 * Carries the navigation flag telling the garden recurring-edit screen whether it opens in resume
 * mode; fromBundle reads it back, defaulting to false when the key is absent.
 */
package garden.reschedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditGardenRecurringFragmentArgs(
    val isResumeMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGardenRecurringFragmentArgs {
            bundle.classLoader = EditGardenRecurringFragmentArgs::class.java.classLoader
            val isResumeMode: Boolean = if (bundle.containsKey("isResumeMode")) {
                bundle.getBoolean("isResumeMode")
            }
            else false
            return EditGardenRecurringFragmentArgs(isResumeMode)
        }
    }
}
