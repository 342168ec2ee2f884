/*
 * Holds the two navigation arguments, a JobType and an AddressResponse, and rebuilds them from a
 * Bundle. fromBundle checks jobType fully before it looks at address. It throws on a missing key,
 * an unsupported type or a null value. equals, hashCode and toString all use both fields.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import java.io.Serializable

class DrivewayTypeAndShapeFragmentArgs(
        val jobType: JobType,
        val address: AddressResponse
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivewayTypeAndShapeFragmentArgs {
            // The class loader is set before any get, so that Parcelable or Serializable values of
            // these classes can be read back.
            bundle.classLoader = DrivewayTypeAndShapeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("jobType")) {
                throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(JobType::class.java) && !Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                // This tests the JobType class itself, not the stored value, so the same result
                // holds on every call.
                throw UnsupportedOperationException(JobType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null still fails, because both fields are
                // non-null; a value of another type fails at the cast with ClassCastException.
                val __jobType = bundle.get("jobType") as JobType?
                        ?: throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("address")) {
                    throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(AddressResponse::class.java) && !Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
                    throw UnsupportedOperationException(AddressResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val __address = bundle.get("address") as AddressResponse?
                            ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                    // This is reached only when both keys hold non-null values of the expected
                    // types.
                    return DrivewayTypeAndShapeFragmentArgs(__jobType, __address)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type gives false; after that, each field is compared with its own
        // equals.
        if (other == null || other !is DrivewayTypeAndShapeFragmentArgs) return false

        if (jobType != other.jobType) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // jobType is non-null, so the 0 branch is never taken; with hashes 7 and 11 the result is
        // 31*7+11 = 228.
        var result = jobType?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrivewayTypeAndShapeFragmentArgs(jobType=$jobType, address=$address)"
    }
}
