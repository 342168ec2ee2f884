/*
 * Builds the navigation action from the un-pause schedule screen to the un-pause weed length
 * screen, carrying the recurring job in a Bundle under the "job" key that fromBundle reads back.
 */
package app.schedule.unpause

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

class UnPauseScheduleFragmentDirections {
    private data class ActionUnPauseScheduleFragmentToUnPauseWeedLengthFragment(
        val job: RecurringJobResponse
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionUnPauseScheduleFragmentToUnPauseWeedLengthFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a job type implementing both is
                // stored as a Parcelable; a new Bundle is built on each read of arguments.
                if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
                    result.putParcelable("job", this.job as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
                    result.putSerializable("job", this.job as Serializable)
                } else {
                    throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
	            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Callers see only the NavDirections interface; the action class itself stays private.
         */
        fun toUnPauseDirections(job: RecurringJobResponse): NavDirections = ActionUnPauseScheduleFragmentToUnPauseWeedLengthFragment(job)
    }
}
