/*
 * Moves the required address through a Bundle: toBundle writes it as a Parcelable, and fromBundle
 * reads it back and rejects a bundle without it.
 */
package app.updateaddress.injection

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse

/**
 * Navigation arguments of UpdateAddressPhotoFragment: the address whose photo is replaced
 * (required; PropertyDetailsDirections.toUpdateAddressPhoto puts it under "address").
 */
data class UpdateAddressPhotoFragmentArgs(val address: AddressResponse) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("address", address) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateAddressPhotoFragmentArgs {
            // Setting the class loader first lets the Parcelable be unmarshalled with this app's
            // classes.
            bundle.classLoader = UpdateAddressPhotoFragmentArgs::class.java.classLoader
            // A missing or null entry throws IllegalArgumentException instead of producing args.
            val address = bundle.getParcelable<AddressResponse>("address")
                ?: throw IllegalArgumentException("Argument \"address\" is missing and does not have an android:nullable=\"true\" attribute.")
            return UpdateAddressPhotoFragmentArgs(address)
        }
    }
}
