/*
 * Rebuilds the typed navigation arguments jobType and address from a Bundle. A missing key or a
 * null value throws IllegalArgumentException. A type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException. Values are read with bundle.get and cast, so the caller
 * gets both as non-null objects or an exception.
 */
package app.jobflow.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import java.io.Serializable

data class DrivewayStakedFragmentArgs(
  val jobType: JobType,
  val address: AddressResponse
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrivewayStakedFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
      // Serializable classes.
      bundle.classLoader = DrivewayStakedFragmentArgs::class.java.classLoader
      val __jobType : JobType?
      if (bundle.containsKey("jobType")) {
        // This is a runtime check on the class itself. Enums are Serializable, so an enum JobType
        // passes.
        if (Parcelable::class.java.isAssignableFrom(JobType::class.java) ||
            Serializable::class.java.isAssignableFrom(JobType::class.java)) {
          __jobType = bundle.get("jobType") as JobType?
        } else {
          throw UnsupportedOperationException(JobType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well as a missing key.
        if (__jobType == null) {
          throw IllegalArgumentException("Argument \"jobType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jobType\" is missing and does not have an android:defaultValue")
      }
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
      // Both values are non-null here, because every other path has already thrown.
      return DrivewayStakedFragmentArgs(__jobType, __address)
    }
  }
}
