package gardenrecurring

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valbenex.app.R

/**
 * The manage-recurring container's way from its garden option screen to the weed level screen
 * (ManageRecurringContainerFragment, destination gardenRecurringFragment). Only the member it calls.
 */
class ManageRecurringFragmentDirections private constructor() {
    companion object {
        fun actionGardenRecurringJobFragmentToChangeWeedLevelSpecificRecurringSchedule(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gardenRecurringJobFragment_to_changeWeedLevelSpecificRecurringSchedule)
    }
}
