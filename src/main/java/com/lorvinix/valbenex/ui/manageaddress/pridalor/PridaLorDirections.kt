/*
 * Builds the navigation action from this screen to the next one, carrying an optional address and
 * a new-address flag. Callers go through the companion factory, and the private action class packs
 * both values into a Bundle each time its arguments are read.
 */
package com.lorvinix.valbenex.ui.manageaddress.pridalor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.R
import java.io.Serializable

class PridaLorDirections {
  private data class ActionPridaLorToNorriVo(
    val address: AddressResponse? = null,
    val isNewAddress: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_lawn_details_to_driveway_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check is made on the AddressResponse class, not the value; if the class is
        // neither Parcelable nor Serializable, no address key is written.
        if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putParcelable("address", this.address)
        } else if (Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        result.putBoolean("isNewAddress", this.isNewAddress)
        return result
      }
  }

  companion object {
    public fun toNorriVo(address: AddressResponse?, isNewAddress: Boolean): NavDirections =
        ActionPridaLorToNorriVo(address, isNewAddress)
  }
}
