/*
 * Rebuilds the checkout summary screen's five navigation arguments from a Bundle. fromBundle reads
 * each key in turn and stops at the first one that is absent or null by throwing
 * IllegalArgumentException, so a returned instance has all five values set. The job type is read
 * as a Parcelable or Serializable object, and the other four as strings.
 */
package app.jobs.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valbenex.common.base.JobType
import java.io.Serializable

data class CheckOutSummaryFragmentArgs(
    val jobType: JobType,
    val scheduleTime: String,
    val id: String,
    val addressString: String,
    val addressId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckOutSummaryFragmentArgs {
            // The class loader is set before any read so that a JobType stored as a Parcelable or
            // Serializable can be unpacked with this app's classes.
            bundle.classLoader = CheckOutSummaryFragmentArgs::class.java.classLoader
            val __jobType : JobType?
            if (bundle.containsKey("jobType")) {
                // JobType must implement Parcelable or Serializable to be read from a bundle. An
                // enum class passes as Serializable through java.lang.Enum, and any other type
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(JobType::class.java) ||
                        Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                    __jobType = bundle.get("jobType") as JobType?
                } else {
                    throw UnsupportedOperationException(JobType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so
                // callers must store a real value, not only the key.
                if (__jobType == null) {
                    throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
            }
            // Each string argument follows the same rule as jobType: containsKey decides between a
            // missing-argument error and a read, and a null read is also an error.
            val __scheduleTime : String?
            if (bundle.containsKey("scheduleTime")) {
                __scheduleTime = bundle.getString("scheduleTime")
                if (__scheduleTime == null) {
                    throw IllegalArgumentException("Argument \"scheduleTime\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scheduleTime\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __addressString : String?
            if (bundle.containsKey("addressString")) {
                __addressString = bundle.getString("addressString")
                if (__addressString == null) {
                    throw IllegalArgumentException("Argument \"addressString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressString\" is missing and does not have an android:defaultValue")
            }
            val __addressId : String?
            if (bundle.containsKey("addressId")) {
                __addressId = bundle.getString("addressId")
                if (__addressId == null) {
                    throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            // The order here must match the constructor. All four strings share one type, so
            // swapping two of them would still compile.
            return CheckOutSummaryFragmentArgs(__jobType, __scheduleTime, __id, __addressString, __addressId)
        }
    }
}
