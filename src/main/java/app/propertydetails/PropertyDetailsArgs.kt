/*
 * Carries the property details screen's navigation arguments: an optional address object, an
 * address id and a new-address flag. fromBundle reads each key with its own default, and toBundle
 * writes all three back under the same keys. A round trip through both keeps the values that
 * equals compares.
 */
package app.propertydetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable

class PropertyDetailsArgs(val address: AddressResponse?, val addressId: String?, val isNewAddress: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PropertyDetailsArgs {
            bundle.classLoader = PropertyDetailsArgs::class.java.classLoader

            val tmpAddress: AddressResponse?
            if (bundle.containsKey("address")) {
                // The check is on the AddressResponse class, not on the stored value, so it fails
                // only if that type implements neither Parcelable nor Serializable. A present key
                // holding null gives a null address.
                if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java) || Serializable::class.java
                                .isAssignableFrom(AddressResponse::class.java)
                ) {
                    tmpAddress = bundle.get("address") as AddressResponse?
                } else {
                    throw UnsupportedOperationException(
                        AddressResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The graphs give "address" the default @null, which Navigation leaves out of the bundle (the
                // "propertydetails" link passes only the id)
                tmpAddress = null
            }

            // The key must be present, but its value is not checked, so a stored null becomes a
            // null addressId.
            val tmpAddressId = if (bundle.containsKey("addressId")) {
                bundle.getString("addressId")
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }

            // A missing flag means false, the same as the constructor default.
            val tmpIsNewAddress = if (bundle.containsKey("isNewAddress")) {
                bundle.getBoolean("isNewAddress")
            } else {
                false
            }
            return PropertyDetailsArgs(tmpAddress, tmpAddressId, tmpIsNewAddress)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when AddressResponse implements both interfaces. address is written even
        // when null, so fromBundle later finds the key and reads null.
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
            result.putParcelable("address", address)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
            result.putSerializable("address", address as Serializable?)
        } else {
            throw UnsupportedOperationException(
                AddressResponse::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("addressId", addressId)
        result.putBoolean("isNewAddress", isNewAddress)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyDetailsArgs) return false

        if (address != other.address) return false
        if (addressId != other.addressId) return false
        if (isNewAddress != other.isNewAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and the boolean's hash is added last, so two args that are equal
        // under equals get equal hashes.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + isNewAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "PropertyDetailsFragmentArgs(address=$address, addressId=$addressId, isNewAddress=$isNewAddress)"
    }
}
