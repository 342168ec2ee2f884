/*
 * Navigation arguments for the address list screen, converted to and from a Bundle under the key
 * "isPickingMode". Reading a Bundle that lacks the key gives false, the same as the constructor
 * default.
 */
package app.navigation.args

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddressListFragmentArgs(
    val isPickingMode: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPickingMode", this.isPickingMode)
        return result
    }

    companion object {
    	@JvmStatic
        fun fromBundle(bundle: Bundle): AddressListFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.setClassLoader(AddressListFragmentArgs::class.java.classLoader)
            val __isPickingMode : Boolean
            // The key is checked first, so a missing key falls back to false explicitly.
            if (bundle.containsKey("isPickingMode")) {
                __isPickingMode = bundle.getBoolean("isPickingMode")
            } else {
                __isPickingMode = false
            }
            return AddressListFragmentArgs(__isPickingMode)
        }
    }
}
