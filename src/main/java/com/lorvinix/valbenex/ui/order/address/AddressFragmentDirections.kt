/*
 * Builds the navigation directions that leave the address screen. Each factory in the companion
 * object wraps its arguments in a private NavDirections data class. The navigation library reads
 * that class's actionId and arguments Bundle when it navigates. The driveway action checks each
 * argument's class at runtime to decide whether it is stored as Parcelable or as Serializable.
 */
package com.lorvinix.valbenex.ui.order.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import java.io.Serializable
import app.generated.ResourceIds

class AddressFragmentDirections private constructor() {
  private data class ToAddressListFragment(
    val isPickingMode: Boolean
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.toAddressListFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle keys are plain strings, so renaming this key changes what any reader looking under
      // isPickingMode receives.
      result.putBoolean("isPickingMode", this.isPickingMode)
      return result
    }
  }

  private data class ToDrivewayWidthLength(
    val jobType: JobType,
    val address: AddressResponse
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.toDrivewayWidthLength

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class, not on the instance, so every call takes the same
      // branch. Parcelable is tried first, so a type that implements both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(JobType::class.java)) {
        result.putParcelable("jobType", this.jobType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(JobType::class.java)) {
        result.putSerializable("jobType", this.jobType as Serializable)
      } else {
        // This is thrown only when arguments is read, not when toDrivewayWidthLength builds the
        // object, so a bad type fails at navigation time.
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

  companion object actions {
    /**
     * The return type is NavDirections, so callers can read the flag only through the Bundle.
     */
    fun toAddressList(isPickingMode: Boolean): NavDirections = ToAddressListFragment(isPickingMode)

    fun toDrivewayWidthLength(jobType: JobType, address: AddressResponse): NavDirections = ToDrivewayWidthLength(jobType, address)

    /**
     * Carries only the action id, with an empty argument Bundle.
     */
    fun toDefault(): NavDirections = ActionOnlyNavDirections(ResourceIds.defaultAction)
  }
}
