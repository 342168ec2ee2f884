/*
 * Builds NavDirections for two navigation actions, each carrying one JobType argument under the
 * key "jobType". The companion returns private direction objects, and toTorvoDor and toMelnoTix
 * only forward to the snow-depth and price builders. Each direction object's arguments getter
 * builds a new Bundle on every read. It picks putParcelable or putSerializable by checking at
 * runtime which interface JobType implements, and throws UnsupportedOperationException if it
 * implements neither.
 */
package app.jobs3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.valbenex.common.base.JobType
import java.io.Serializable

class JobNavigationDirections {
  companion object directions {
    fun toPriceFragment(jobType: JobType): NavDirections = ToPriceFragment(jobType)

    fun toSnowDepthFragment(jobType: JobType): NavDirections = ToSnowDepthFragment(jobType)

    /** The snow order's name for [toSnowDepthFragment] (when the snow depth step is shown). */
    fun toTorvoDor(jobType: JobType): NavDirections = toSnowDepthFragment(jobType)

    /** The snow order's name for [toPriceFragment] (when the snow depth step is skipped). */
    fun toMelnoTix(jobType: JobType): NavDirections = toPriceFragment(jobType)
  }

  private class ToPriceFragment(
    private val jobType: JobType,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.toPriceFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the class, not the instance, so the same branch is taken for every
        // jobType value. Parcelable is tried first, so a type that is both Parcelable and
        // Serializable is stored as Parcelable.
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

    /**
     * Two directions are equal when their jobType values are equal. The hash is jobType's hash, so
     * equal directions hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToPriceFragment) return false

      if (jobType != other.jobType) return false

      return true
    }

    override fun hashCode(): Int {
      val result = jobType.hashCode()
      return result
    }

    override fun toString(): String = "ToPriceFragment(jobType=$jobType)"
  }

  private class ToSnowDepthFragment(
    private val jobType: JobType,
  ) : NavDirections {
    /**
     * Builds its Bundle the same way as ToPriceFragment; only the action id and the type checked
     * in equals differ.
     */
    override val actionId: Int = ResourceIds.toSnowDepthFragment

    override val arguments: Bundle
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ToSnowDepthFragment) return false

      if (jobType != other.jobType) return false

      return true
    }

    override fun hashCode(): Int {
      val result = jobType.hashCode()
      return result
    }

    override fun toString(): String = "ToSnowDepthFragment(jobType=$jobType)"
  }
}
