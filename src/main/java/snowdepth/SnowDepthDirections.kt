package snowdepth

import android.os.Bundle
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.valbenex.common.base.JobType

/**
 * Navigation into the snow depth step of the order flow. Not instantiable; use the companion
 * factory.
 */
class SnowDepthDirections private constructor() {
    private data class ToSnowDepth(private val jobType: JobType) : NavDirections {
        override val actionId: Int = ResourceIds.toSnowDepth

        /** The job type travels as a Parcelable under "jobType". */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("jobType", jobType) }
    }

    companion object {
        fun toSnowDepth(jobType: JobType): NavDirections = ToSnowDepth(jobType)
    }
}
