/*
 * Carries the two navigation arguments of the order success screen, jobId and details, and both
 * must be non-null strings. fromBundle reads them from a Bundle and rejects any that are missing
 * or null, and equals and hashCode compare the two values.
 */
package app.ordersuccess

import android.os.Bundle
import androidx.navigation.NavArgs

class OrderSuccessArgs(val jobId: String, val details: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSuccessArgs {
            // Sets the class loader before any reads, so the bundle unpacks its values with this
            // app's classes.
            bundle.classLoader = OrderSuccessArgs::class.java.classLoader
            val tmpJobId: String?
            if (bundle.containsKey("jobId")) {
                tmpJobId = bundle.getString("jobId")
                // A key that is present but holds null fails here, apart from the missing-key
                // case, so the message tells which of the two happened.
                if (tmpJobId == null) {
                    throw IllegalArgumentException("Argument \"jobId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue")
            }
            val tmpDetails: String?
            if (bundle.containsKey("details")) {
                tmpDetails = bundle.getString("details")
                if (tmpDetails == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }
            return OrderSuccessArgs(tmpJobId, tmpDetails)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSuccessArgs) return false

        if (jobId != other.jobId) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two string hashes as 31 * hash(jobId) + hash(details), which matches equals
        // comparing both fields.
        var result = jobId.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValbenexOrderSuccessFragmentArgs(jobId=$jobId, details=$details)"
    }
}
