/*
 * Turns a navigation Bundle into a typed SnowDepthFragmentArgs that holds jobType, as NavArgs
 * expects. fromBundle throws if the key is missing, if the stored value is null or if JobType is
 * neither Parcelable nor Serializable. A returned instance therefore always has a non-null
 * jobType.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valbenex.common.base.JobType
import java.io.Serializable

data class SnowDepthFragmentArgs(
    val jobType: JobType
) : NavArgs {
    override fun toString(): String = "ValbenexSnowDepthFragmentArgs(jobType=$jobType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SnowDepthFragmentArgs {
            // The class loader is set before get() so that the stored JobType can be unmarshalled
            // with this app's classes.
            bundle.classLoader = SnowDepthFragmentArgs::class.java.classLoader
            val __jobType : JobType?
            if (bundle.containsKey("jobType")) {
                // This check depends only on the JobType class, not on what the Bundle contains.
                if (Parcelable::class.java.isAssignableFrom(JobType::class.java) ||
                    Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                    // Casting to the nullable JobType? lets a stored null reach the explicit check
                    // below instead of failing here.
                    __jobType = bundle.get("jobType") as JobType?
                } else {
                    throw UnsupportedOperationException(JobType::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__jobType == null) {
                    throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobType\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return SnowDepthFragmentArgs(__jobType)
        }
    }
}
