/*
 * Builds the navigation requests that the address list screen hands to the navigation controller.
 * Two private NavDirections classes each pair a fixed action id with the values to carry. The
 * companion's factory functions are the only way to create them. The destination reads the values
 * from the Bundle that arguments builds, under the keys "address", "place", "addressId" and
 * "isNewAddress".
 */
package com.lorvinix.valbenex.ui.manageaddress.addresslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable
import com.valbenex.app.R

public class AddressListFragmentDirections private constructor() {
  /**
   * Both values default to null, so toAddAddress() can be called with no arguments.
   */
  private class ActionAddressListToPridaLor(
    internal val address: AddressResponse? = null,
    internal val place: Place? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_address_list_to_lawn_details

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen at run time by checking whether the declared class implements
        // Parcelable, then Serializable. If it implements neither, this action leaves the key out
        // of the Bundle instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      // The class check above guarantees this cast succeeds, so the fields below can be compared
      // directly.
      other as ActionAddressListToPridaLor

      if (address != other.address) return false
      if (place != other.place) return false

      return true
    }

    public override fun hashCode(): Int {
      // Field hashes are combined in the same order equals compares them, so equal actions hash
      // alike. A null field counts as 0, so with both fields null the result is 31*0+0 = 0.
      var result = address?.hashCode() ?: 0
      result = 31 * result + (place?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionAddressListToPridaLor(address=$address, place=$place)"
  }

  private class ActionAddressListToPropertyDetails(
    internal val address: AddressResponse?,
    internal val addressId: String?,
    internal val isNewAddress: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_address_list_to_property_details

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        } else {
          // Unlike the add-address action, an AddressResponse that is neither Parcelable nor
          // Serializable makes this getter throw instead of omitting the key.
          throw UnsupportedOperationException(AddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null addressId is stored as a null string under its key, and the flag is always
        // written.
        result.putString("addressId", this.addressId)
        result.putBoolean("isNewAddress", this.isNewAddress)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionAddressListToPropertyDetails

      if (address != other.address) return false
      if (addressId != other.addressId) return false
      if (isNewAddress != other.isNewAddress) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = address?.hashCode() ?: 0
      result = 31 * result + (addressId?.hashCode() ?: 0)
      result = 31 * result + isNewAddress.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionAddressListToPropertyDetails(address=$address, addressId=$addressId, isNewAddress=$isNewAddress)"
  }

  public companion object {
    /**
     * The finishFlow argument reaches the destination under the key "isNewAddress".
     */
    public fun toAddressDetails(
      address: AddressResponse?,
      addressId: String?,
      finishFlow: Boolean,
    ): NavDirections = ActionAddressListToPropertyDetails(address, addressId, finishFlow)

    /**
     * Uses the action_address_list_to_lawn_details action id.
     */
    public fun toAddAddress(address: AddressResponse? = null, place: Place? = null): NavDirections
        = ActionAddressListToPridaLor(address, place)
  }
}
