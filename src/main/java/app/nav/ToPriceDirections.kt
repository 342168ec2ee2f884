/*
 * Builds the navigation action to the price screen, carrying a JobType. toPriceFragment is the
 * only way to get one, because the outer constructor and the action class are private. The
 * navigation framework reads actionId and arguments from the NavDirections that is returned.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.valbenex.common.base.JobType
import java.io.Serializable

class ToPriceDirections private constructor() {
    private data class ToPriceAction(
        private val jobType: JobType
    ) : NavDirections {
        override val actionId: Int = ResourceIds.toPriceFragment

        /**
         * Builds a new Bundle on each read. Parcelable is tried before Serializable, and a JobType
         * that is neither makes every read throw.
         */
        override val arguments: Bundle
            /**
             * The suppression covers the casts below, which succeed or fail depending on which
             * interface JobType implements.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putParcelable("jobType", this.jobType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JobType::class.java)) {
                    result.putSerializable("jobType", this.jobType as Serializable)
                } else {
                    throw UnsupportedOperationException(JobType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ToPriceFragment(jobType=$jobType)"
    }

    companion object {
        @JvmStatic
        fun toPriceFragment(jobType: JobType): NavDirections = ToPriceAction(jobType)
    }
}
