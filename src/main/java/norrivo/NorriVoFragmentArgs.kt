/*
 * Holds the navigation arguments for a screen that takes an optional address and a new-address
 * flag. fromBundle reads each key only when it is present, so a missing address gives null and a
 * missing flag gives false, matching the constructor defaults.
 */
package norrivo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable

data class NorriVoFragmentArgs(
    val address: AddressResponse? = null,
    val isNewAddress: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NorriVoFragmentArgs {
            // The class loader is set before any read, so a stored AddressResponse can be
            // unmarshalled.
            bundle.classLoader = NorriVoFragmentArgs::class.java.classLoader
            val __address : AddressResponse?
            if (bundle.containsKey("address")) {
                // This tests the declared class, not the stored value, so if AddressResponse were
                // neither Parcelable nor Serializable, any bundle holding the key would throw.
                if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __address = bundle.get("address") as AddressResponse?
                } else {
                    throw UnsupportedOperationException(AddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __address = null
            }
            val __isNewAddress : Boolean
            if (bundle.containsKey("isNewAddress")) {
                __isNewAddress = bundle.getBoolean("isNewAddress")
            } else {
                __isNewAddress = false
            }
            return NorriVoFragmentArgs(__address, __isNewAddress)
        }
    }
}
