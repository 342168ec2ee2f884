/*
 * Reads the required job argument of a navigation destination back out of a Bundle. fromBundle
 * first sets the bundle's class loader to this class's loader so the stored RecurringJobResponse
 * can be unpacked. It then checks that the key is present, that the type is Parcelable or
 * Serializable and that the value is non-null, throwing otherwise.
 */
package recurring.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

data class UnPausedWeedLengthFragmentArgs(
    val job: RecurringJobResponse
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnPausedWeedLengthFragmentArgs {
            bundle.setClassLoader(UnPausedWeedLengthFragmentArgs::class.java.classLoader)
            val __job : RecurringJobResponse?
            if (bundle.containsKey("job")) {
                // The check runs on the class, not the stored value, so it fails the same way for
                // every bundle.
                if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
                    __job = bundle.get("job") as RecurringJobResponse?
                } else {
                    throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                if (__job == null) {
                    throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
            }
            return UnPausedWeedLengthFragmentArgs(__job)
        }
    }
}
