/*
 * Rebuilds this screen's navigation arguments from a Bundle. Each key is read only if present and
 * otherwise defaults to null. For each type, a check that it implements Parcelable or Serializable
 * runs before the cast, and a failing check throws.
 */
package app.pridalor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import com.lorvinix.valbenex.service.response.address.AddressResponse
import java.io.Serializable

data class PridaLorFragmentArgs(
    val address: AddressResponse? = null,
    val place: Place? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PridaLorFragmentArgs {
            // Sets the loader to this class's own, so app types stored in the bundle can be
            // unmarshalled.
            bundle.classLoader = PridaLorFragmentArgs::class.java.classLoader
            val __address : AddressResponse?
            if (bundle.containsKey("address")) {
                // Checks the declared class, not the stored value, so its result is the same on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(AddressResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressResponse::class.java)) {
                    // A key present with a null value yields null. A value of another type throws
                    // ClassCastException at this cast.
                    __address = bundle.get("address") as AddressResponse?
                } else {
                    throw UnsupportedOperationException(AddressResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __address = null
            }
            val __place : Place?
            if (bundle.containsKey("place")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __place = bundle.get("place") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __place = null
            }
            // Positional order must match the constructor: address first, then place.
            return PridaLorFragmentArgs(__address, __place)
        }
    }
}
