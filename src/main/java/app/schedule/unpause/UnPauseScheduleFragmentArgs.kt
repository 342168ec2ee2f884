/*
 * Rebuilds the un-pause schedule screen's single required job argument from a navigation Bundle.
 * It throws when the "job" key is missing, when its value is null, or when the job type is neither
 * Parcelable nor Serializable.
 */
package app.schedule.unpause

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

data class UnPauseScheduleFragmentArgs(
    val job: RecurringJobResponse
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnPauseScheduleFragmentArgs {
            // The class loader is set first so the Bundle can rebuild the job's class when the
            // value is read.
            bundle.classLoader = UnPauseScheduleFragmentArgs::class.java.classLoader
            val __job : RecurringJobResponse?
            if (bundle.containsKey("job")) {
                if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java) ||
	            Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
                    __job = bundle.get("job") as RecurringJobResponse?
                } else {
                    throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
	                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because job is non-null in the args.
                if (__job == null) {
                    throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
            }
            return UnPauseScheduleFragmentArgs(__job)
        }
    }
}
