/*
 * Builds the navigation action from the notification screen to the job details screen. The
 * companion factory wraps a job id and an optional JobResponse in a private NavDirections whose
 * action id is ResourceIds.toJobDetailsFragment. The arguments bundle is built on each read, and
 * equality and hashing both use the two values.
 */
package com.valbenex.app.notification.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.service.response.active.JobResponse
import java.io.Serializable
import app.generated.ResourceIds

class NotificationFragmentDirections {

    companion object {
        fun toJobDetailsAction(jobId: String?, jobResponse: JobResponse?): NavDirections =
            ActionNotificationFragmentToJobDetailsFragment(jobId, jobResponse)
    }

    private class ActionNotificationFragmentToJobDetailsFragment(private val jobId: String?,
            private val jobResponse: JobResponse?) : NavDirections {
        override val actionId: Int = ResourceIds.toJobDetailsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is made on every access. It holds the id under "jobID" and the
                // response under "jobResponse", and a null response is still stored under its key.
                val result = Bundle()
                result.putString("jobID", this.jobId)
                // The branch depends on the JobResponse class, not on the value, so a null
                // response takes the same path as a real one. If the class is neither Parcelable
                // nor Serializable, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(JobResponse::class.java)) {
                    result.putParcelable("jobResponse", this.jobResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(JobResponse::class.java)) {
                    result.putSerializable("jobResponse", this.jobResponse as Serializable?)
                } else {
                    throw UnsupportedOperationException(JobResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionNotificationFragmentToJobDetailsFragment) return false

            if (jobId != other.jobId) return false
            if (jobResponse != other.jobResponse) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with a multiplier of 31 and counts a null field as 0; for
            // example, when both fields are null the result is 31*0+0 = 0.
            var result = jobId?.hashCode() ?: 0
            result = 31 * result + (jobResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
        "ActionNotificationFragmentToJobDetailsFragment(jobID=$jobId, jobResponse=$jobResponse)"
 

    }
}
