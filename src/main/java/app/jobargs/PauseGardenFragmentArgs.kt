/*
 * Rebuilds navigation arguments holding one required RecurringJobResponse from a Bundle.
 * fromBundle sets the bundle's class loader, reads the "job" key and returns the wrapped job. It
 * throws if the key is absent, if the stored value is null, or if the type can be neither parceled
 * nor serialized.
 */
package app.jobargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

data class PauseGardenFragmentArgs(
    val job: RecurringJobResponse,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PauseGardenFragmentArgs {
            // Set before reading so the bundle can unmarshal the app's own job class with the
            // right loader.
            bundle.classLoader = PauseGardenFragmentArgs::class.java.classLoader
            val job =
                if (bundle.containsKey("job")) {
                    if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)
                    ) {
                        bundle["job"] as RecurringJobResponse?
                    } else {
                        throw UnsupportedOperationException(RecurringJobResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                            ?: throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
                }
            return PauseGardenFragmentArgs(job)
        }
    }
}
