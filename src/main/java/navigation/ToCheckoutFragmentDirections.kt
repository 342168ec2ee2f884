/*
 * Builds the navigation action to the checkout screen from a job type, a schedule time, an id and
 * two address strings. The companion factory is the only way to create the private action class.
 * Each time the action's arguments are read, a new Bundle is built with the five values under
 * fixed keys. equals, hashCode and toString cover all five fields.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valbenex.common.base.JobType
import app.generated.ResourceIds
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factory.
 */
class ToCheckoutFragmentDirections private constructor() {
    private class ToCheckoutFragmentAction(private val jobType: JobType, private val scheduleTime: String, private val id: String,
                private val addressString: String, private val addressId: String) : NavDirections {
        override val actionId = ResourceIds.toCheckoutFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a JobType that implements both is
                // stored as a Parcelable; the key names must match the keys that the receiving
                // screen reads.
                if (Parcelable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putParcelable("jobType", this.jobType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putSerializable("jobType", this.jobType as Serializable)
                } else {
                    // This fails when the arguments are read, not when the action is built.
                    throw UnsupportedOperationException(JobType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The four strings are stored under their own names, and none of them is checked
                // for being empty.
                result.putString("scheduleTime", this.scheduleTime)
                result.putString("id", this.id)
                result.putString("addressString", this.addressString)
                result.putString("addressId", this.addressId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToCheckoutFragmentAction) return false

            if (jobType != other.jobType) return false
            if (scheduleTime != other.scheduleTime) return false
            if (id != other.id) return false
            if (addressString != other.addressString) return false
            if (addressId != other.addressId) return false

            return true
        }

        override fun hashCode(): Int {
            // The five fields are folded as ((((j*31+s)*31+i)*31+a)*31+d) in declaration order;
            // jobType is non-null, so the 0 branch is never taken.
            var result = jobType?.hashCode() ?: 0
            result = 31 * result + scheduleTime.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + addressString.hashCode()
            result = 31 * result + addressId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToCheckoutFragment(jobType=$jobType, scheduleTime=$scheduleTime, id=$id, addressString=$addressString, addressId=$addressId)"
        }
    }

    companion object {

        fun toCheckoutFragment(jobType: JobType, scheduleTime: String, id: String, addressString: String, addressId: String): NavDirections {
            // Each call makes a new action, and two actions built from equal values compare equal.
            return ToCheckoutFragmentAction(jobType, scheduleTime, id, addressString, addressId)
        }
    }
}
