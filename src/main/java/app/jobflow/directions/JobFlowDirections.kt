/*
 * Defines the navigation actions of the job flow. Each companion factory returns a NavDirections
 * whose actionId names the navigation action. Its arguments getter packs the fields into a Bundle.
 * The outer class has a private constructor and no members of its own, so it serves only as a
 * namespace. The "jobType" and "address" keys here are the same keys that
 * DrivewayStakedFragmentArgs.fromBundle reads, so a key must be renamed on both sides together.
 */
package app.jobflow.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import java.io.Serializable

class JobFlowDirections private constructor() {
  /**
   * Being a private data class, it is compared by value, and callers only ever see it as
   * NavDirections.
   */
  private data class ToDrivewaySizeAndTypeFragment(
    private val jobType: JobType,
    private val address: AddressResponse
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToDrivewaySizeAndType

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every access, so changing one result does not affect later
        // reads.
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(JobType::class.java)) {
          result.putParcelable("jobType", this.jobType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JobType::class.java)) {
          result.putSerializable("jobType", this.jobType as Serializable)
        } else {
          throw UnsupportedOperationException(JobType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(AddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the schedule time, id and both address fields as plain strings next to the job type.
   */
  private data class ToCheckoutFragment(
    private val jobType: JobType,
    private val scheduleTime: String,
    private val id: String,
    private val addressString: String,
    private val addressId: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToCheckout

    override val arguments: Bundle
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
        // The fields are non-null String, so putString never stores null for these keys.
        result.putString("scheduleTime", this.scheduleTime)
        result.putString("id", this.id)
        result.putString("addressString", this.addressString)
        result.putString("addressId", this.addressId)
        return result
      }
  }

  companion object {
    fun toDrivewaySizeAndTypeDirections(jobType: JobType, address: AddressResponse): NavDirections
        = ToDrivewaySizeAndTypeFragment(jobType, address)

    /**
     * The arguments are passed through in order, and each becomes a Bundle key of the same name.
     */
    fun toCheckoutDirections(
      jobType: JobType,
      scheduleTime: String,
      id: String,
      addressString: String,
      addressId: String
    ): NavDirections = ToCheckoutFragment(jobType, scheduleTime, id, addressString, addressId)
  }
}
