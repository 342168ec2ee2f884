/*
 * Builds the navigation actions that leave the property details screen, each pairing a fixed
 * action id with a Bundle of arguments. The action classes are private, so the companion's factory
 * functions are the only way to create them, and callers see only the NavDirections interface.
 * Every read of `arguments` builds a fresh Bundle. Each argument goes in with putParcelable or
 * putSerializable, depending on which interface the argument's class implements. equals and
 * hashCode compare only the carried values, so two actions built from equal arguments are equal.
 */
package com.lorvinix.valbenex.ui.manageaddress.propertydetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable
import com.valbenex.app.R

// Navigation actions leaving the property details screen.
class PropertyDetailsDirections {
  /**
   * Both arguments are optional; with the defaults the target receives null under "address" and
   * false under "isNewAddress".
   */
  private class PropertyDetailsToNorriVoAction(
    private val address: AddressResponse? = null,
    private val isNewAddress: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_PropertyDetails_to_NorriVo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the class, not on the value, so a null address is still written
        // under "address". If AddressResponse implemented neither interface, the key would be
        // silently left out.
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", address)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", address as Serializable?)
        }
        result.putBoolean("isNewAddress", isNewAddress)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PropertyDetailsToNorriVoAction) return false
      if (address != other.address) return false
      if (isNewAddress != other.isNewAddress) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      // Fields are folded in order with multiplier 31. For example, a null address and false give
      // 31 * 0 + 1237 = 1237, since false hashes to 1237 on the JVM.
      result = 31 * result + (address?.hashCode() ?: 0)
      result = 31 * result + isNewAddress.hashCode()
      return result
    }

    override fun toString(): String = "ActionPropertyDetailsToNorriVo(address=$address, isNewAddress=$isNewAddress)"
  }

  /**
   * Carries an optional address and an optional Places Place; either may reach the target as null.
   */
  private class PropertyDetailsToPridaLorAction(
    private val address: AddressResponse? = null,
    private val place: Place? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_PropertyDetails_to_PridaLor

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", address)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", address as Serializable?)
        }
        // Place follows the same class-based choice as the address; no key is written if neither
        // interface applies.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", place)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", place as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PropertyDetailsToPridaLorAction) return false
      if (address != other.address) return false
      if (place != other.place) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (address?.hashCode() ?: 0)
      result = 31 * result + (place?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionPropertyDetailsToPridaLor(address=$address, place=$place)"
  }

  /**
   * Unlike the other two actions, this one requires a non-null address.
   */
  private class PropertyDetailsToUpdateAddressPhotoAction(
    private val address: AddressResponse,
  ) : NavDirections {
    override val actionId: Int = R.id.action_PropertyDetails_to_UpdateAddressPhoto_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", address)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", address as Serializable)
        } else {
          // The exception is thrown when `arguments` is read, not when the action is constructed.
          throw UnsupportedOperationException(AddressResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PropertyDetailsToUpdateAddressPhotoAction) return false
      if (address != other.address) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (address?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionPropertyDetailsToUpdateAddressPhotoFragment(address=$address)"
  }

  companion object {
    /**
     * Arguments default to null and false, so a caller can navigate with no data at all.
     */
    fun toNorriVo(address: AddressResponse? = null, isNewAddress: Boolean = false): NavDirections =
        PropertyDetailsToNorriVoAction(address, isNewAddress)

    fun toPridaLor(address: AddressResponse? = null, place: Place? = null): NavDirections =
        PropertyDetailsToPridaLorAction(address, place)

    fun toUpdateAddressPhoto(address: AddressResponse): NavDirections =
        PropertyDetailsToUpdateAddressPhotoAction(address)
  }
}
