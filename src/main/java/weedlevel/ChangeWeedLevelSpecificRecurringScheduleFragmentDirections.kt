package weedlevel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import com.valbenex.app.R

/**
 * The manage-recurring container's way from its weed level screen to the date screen
 * (destination changeWeedLevelVisitDialog2), with the job under "job". Only the member it calls.
 */
class ChangeWeedLevelSpecificRecurringScheduleFragmentDirections private constructor() {
    private data class ActionToRecurringJobDateFragment(val job: RecurringJobResponse) : NavDirections {
        override val actionId: Int get() = R.id.action_changeWeedLevelSpecificRecurringSchedule_to_recurringJobDateFragment
        override val arguments: Bundle get() = Bundle().apply { putParcelable("job", job) }
    }

    companion object {
        fun actionChangeWeedLevelSpecificRecurringScheduleToRecurringJobDateFragment(job: RecurringJobResponse): NavDirections =
            ActionToRecurringJobDateFragment(job)
    }
}
