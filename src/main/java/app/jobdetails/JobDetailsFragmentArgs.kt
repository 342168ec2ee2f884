/*
 * Carries the job details screen's arguments, a job id and a job response, to and from a Bundle
 * for Navigation. toBundle writes them under the keys "jobID" and "jobResponse", and fromBundle
 * reads the same keys back, so the two must stay in step. The response is stored as Parcelable or
 * Serializable, depending on which one JobResponse implements.
 */
package app.jobdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.active.JobResponse
import java.io.Serializable

data class JobDetailsFragmentArgs(
    val jobID: String?,
    val jobResponse: JobResponse?
) : NavArgs {
    /** The job id under the name the details screen reads. */
    val jobId: String? get() = jobID

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("jobID", this.jobID)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. A type
        // implementing neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(JobResponse::class.java)) {
            result.putParcelable("jobResponse", this.jobResponse)
        } else if (Serializable::class.java.isAssignableFrom(JobResponse::class.java)) {
            result.putSerializable("jobResponse", this.jobResponse as Serializable?)
        } else {
            throw UnsupportedOperationException(JobResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JobDetailsFragmentArgs {
            // Sets this class's loader so the bundle can rebuild JobResponse from the app's
            // classes when the value is read.
            bundle.classLoader = JobDetailsFragmentArgs::class.java.classLoader
            val tmpJobID : String?
            if (bundle.containsKey("jobID")) {
                tmpJobID = bundle.getString("jobID")
            } else {
                throw IllegalArgumentException("Required argument \"jobID\" is missing and does not have an android:defaultValue")
            }
            val tmpJobResponse : JobResponse?
            if (bundle.containsKey("jobResponse")) {
                if (Parcelable::class.java.isAssignableFrom(JobResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(JobResponse::class.java)) {
                    tmpJobResponse = bundle.get("jobResponse") as JobResponse?
                } else {
                    throw UnsupportedOperationException(JobResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobResponse\" is missing and does not have an android:defaultValue")
            }
            return JobDetailsFragmentArgs(tmpJobID, tmpJobResponse)
        }
    }
}
