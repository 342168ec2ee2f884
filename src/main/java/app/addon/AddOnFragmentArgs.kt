/*
 * Wraps the JobType navigation argument for the add-on screen and builds it from a Bundle through
 * fromBundle. Equality and hashing compare only the job type.
 */
package app.addon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valbenex.common.base.JobType
import java.io.Serializable

class AddOnFragmentArgs(
  private val jobType: JobType
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddOnFragmentArgs) return false

    if (jobType != other.jobType) return false

    return true
  }

  override fun hashCode(): Int {
    return jobType.hashCode()
  }

  override fun toString(): String {
    return "AddOnFragmentArgs(jobType=$jobType)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOnFragmentArgs {
      bundle.classLoader = AddOnFragmentArgs::class.java.classLoader
      val __jobType : JobType?
      if (bundle.containsKey("jobType")) {
        // The value is read with an untyped get and then cast. This check allows that only when
        // JobType is Parcelable or Serializable, and otherwise reading fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(JobType::class.java) ||
            Serializable::class.java.isAssignableFrom(JobType::class.java)) {
          __jobType = bundle.get("jobType") as JobType?
        } else {
          throw UnsupportedOperationException(JobType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is also rejected, so a built instance always
        // carries a non-null job type.
        if (__jobType == null) {
          throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
      }
      return AddOnFragmentArgs(__jobType)
    }
  }
}
