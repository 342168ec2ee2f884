package snowdepth

import androidx.navigation.NavDirections
import app.jobs3.JobNavigationDirections
import com.valbenex.common.base.JobType

/**
 * Navigation out of the snow depth step of the order flow, to the price. Not instantiable; use the
 * companion factory.
 */
class SnowDepthDirections private constructor() {
    companion object {
        /** The job type travels under "jobType", as the price step reads it. */
        fun toSnowDepth(jobType: JobType): NavDirections = JobNavigationDirections.toPriceFragment(jobType)
    }
}
