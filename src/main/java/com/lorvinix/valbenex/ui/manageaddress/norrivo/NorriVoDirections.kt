/*
 * Builds the navigation action from this screen to property details. It packs the address, its id
 * and a new-address flag into a Bundle under the keys "address", "addressId" and "isNewAddress".
 * The public factory returns a private data class, which builds a fresh Bundle each time arguments
 * is read.
 */
package com.lorvinix.valbenex.ui.manageaddress.norrivo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable
import com.valbenex.app.R

class NorriVoDirections {
    private data class ActionNorriVoToPropertyDetails(
        private val address: AddressResponse?,
        private val addressId: String?,
        private val isNewAddress: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_norriVo_to_propertyDetails
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isNewAddress", isNewAddress)
            // This check runs on every read of arguments, and Parcelable is tried before
            // Serializable. If AddressResponse is neither, reading the arguments throws instead of
            // returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
                result.putParcelable("address", address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
                result.putSerializable("address", address as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    AddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("addressId", addressId)
            return result
        }
    }

    companion object {
        fun actionToPropertyDetails(
            address: AddressResponse?,
            addressId: String?,
            isNewAddress: Boolean = true
        ): NavDirections {
            // isNewAddress defaults to true, so callers that pass only the address and id get the
            // new-address flow.
            return ActionNorriVoToPropertyDetails(address, addressId, isNewAddress)
        }
    }
}
