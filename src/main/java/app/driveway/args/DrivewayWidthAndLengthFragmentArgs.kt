/*
 * Holds the two required navigation arguments, a job type and an address, and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and fails fast. A missing key or a null value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.driveway.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import java.io.Serializable

data class DrivewayWidthAndLengthFragmentArgs(
  val jobType: JobType,
  val address: AddressResponse,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrivewayWidthAndLengthFragmentArgs {
      // Setting the class loader lets the bundle unparcel the app's own classes before any get
      // call.
      bundle.classLoader = DrivewayWidthAndLengthFragmentArgs::class.java.classLoader
      val __jobType : JobType?
      if (bundle.containsKey("jobType")) {
        // This check depends only on the class, so it gives the same answer on every call. A
        // stored value of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(JobType::class.java) ||
            Serializable::class.java.isAssignableFrom(JobType::class.java)) {
          __jobType = bundle.get("jobType") as JobType?
        } else {
          throw UnsupportedOperationException(JobType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__jobType == null) {
          throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
      }
      // The address is read only after jobType succeeds, so a bundle missing both keys reports
      // jobType first.
      val __address : AddressResponse?
      if (bundle.containsKey("address")) {
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          __address = bundle.get("address") as AddressResponse?
        } else {
          throw UnsupportedOperationException(AddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return DrivewayWidthAndLengthFragmentArgs(__jobType, __address)
    }
  }
}
