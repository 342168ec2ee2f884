/*
 * Builds NavDirections for two actions from the jobs screen. One carries an optional job id and
 * job response to the job details action. The other carries a required recurring job to the
 * recurring container action. The private constructor and private direction classes leave the
 * companion factories as the only way in. Each direction writes a fresh Bundle every time
 * arguments is read.
 */
package app.jobs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valbenex.app.R
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

class MyJobsFragmentDirections private constructor() {
  private data class ActionToJobDetails(
    private val jobId: String?,
    private val jobResponse: JobResponse?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myJobsFragment_to_jobDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key is "jobID" with a capital ID, and the receiving side must read that exact key; a
      // null id is stored as a null string.
      result.putString("jobID", this.jobId)
      // Parcelable is tried before Serializable, so a type that implements both is stored as a
      // Parcelable; a null jobResponse is still written under its key.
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

    /**
     * Two directions with equal id and response count as the same navigation request.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToJobDetails) return false
      if (jobId != other.jobId) return false
      if (jobResponse != other.jobResponse) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the fields with the usual multiplier of 31, and a null field counts as 0, so both
      // fields null gives a hash of 0.
      var result = jobId?.hashCode() ?: 0
      result = 31 * result + (jobResponse?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionMyJobsFragmentToJobDetailsFragment(jobID=${jobId}, jobResponse=${jobResponse})"

  }

  private data class ActionToRecurringContainer(
    private val job: RecurringJobResponse,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myJobsFragment_to_manageRecurringContainerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
        result.putParcelable("job", this.job)
      } else if (Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
        result.putSerializable("job", this.job as Serializable)
      } else {
        throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToRecurringContainer) return false
      if (job != other.job) return false
      return true
    }

    override fun hashCode(): Int = job.hashCode()

    override fun toString(): String = "ActionMyJobsFragmentToManageRecurringContainerFragment(job=${job})"

  }

  companion object {
    /**
     * Either argument may be null here, unlike toRecurringContainer, which needs a non-null job.
     */
    fun toJobDetails(jobId: String?, jobResponse: JobResponse?): NavDirections =
        ActionToJobDetails(jobId, jobResponse)

    fun toRecurringContainer(job: RecurringJobResponse): NavDirections = ActionToRecurringContainer(job)
  }
}
