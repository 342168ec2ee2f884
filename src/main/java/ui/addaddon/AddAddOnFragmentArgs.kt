/*
 * Rebuilds the add-on fragment's navigation arguments from a Bundle, requiring a non-null
 * "addressID" string.
 */
package ui.addaddon

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddLeavzAddOnFragmentArgs(val addressID : String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLeavzAddOnFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = AddLeavzAddOnFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null fail separately, each with its own
            // IllegalArgumentException.
            if (!bundle.containsKey("addressID")) {
                throw IllegalArgumentException("Required argument \"addressID\" is missing and does not have an android:defaultValue")
            }
            return AddLeavzAddOnFragmentArgs(
                bundle.getString("addressID") ?: throw IllegalArgumentException("Argument \"addressID\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
