/*
 * Rebuilds the price screen's navigation argument from a Bundle. fromBundle throws
 * IllegalArgumentException when the "jobType" key is missing or its value is null. It throws
 * UnsupportedOperationException when JobType is neither Parcelable nor Serializable.
 */
package price.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valbenex.common.base.JobType
import java.io.Serializable

data class PriceFragmentArgs(
    val jobType: JobType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceFragmentArgs {
            // Setting the class loader lets the stored Parcelable or Serializable value be
            // unmarshalled with the app's classes.
            bundle.classLoader = PriceFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("jobType")) {
                throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(JobType::class.java) &&
                !Serializable::class.java.isAssignableFrom(JobType::class.java)
            )
                throw UnsupportedOperationException(JobType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A value of another type under this key fails this cast with ClassCastException.
            val jobType: JobType? = bundle["jobType"] as JobType?
            if (jobType == null) {
                throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
            }
            return PriceFragmentArgs(jobType)
        }
    }
}
