/*
 * Builds navigation directions out of the price screen. toAddonFragment wraps a JobType in
 * ToAddonFragment. Its arguments getter writes that JobType under "jobType", the key
 * PriceFragmentArgs.fromBundle reads. actionWithoutArgs sends only an action id with no arguments.
 */
package price.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.valbenex.common.base.JobType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class PriceFragmentDirections private constructor() {
    /**
     * Being a data class, two directions built with the same jobType are equal.
     */
    private data class ToAddonFragment(
        val jobType: JobType
    ) : NavDirections {
        override val actionId: Int = ResourceIds.toAddonFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a JobType that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putParcelable("jobType", this.jobType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putSerializable("jobType", this.jobType as Serializable)
                } else {
                    throw UnsupportedOperationException(JobType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionWithoutArgs(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.priceFragmentAction)
        }

        fun toAddonFragment(jobType: JobType): NavDirections {
            return ToAddonFragment(jobType)
        }

        /** The snow order's name for [toAddonFragment]: the add-ons follow a depth the customer gave. */
        fun toCustomDepthPrice(jobType: JobType): NavDirections = toAddonFragment(jobType)

        /** The snow order's name for [actionWithoutArgs]: on to the notes without add-ons. */
        fun toDefaultPrice(): NavDirections = actionWithoutArgs()
    }
}
