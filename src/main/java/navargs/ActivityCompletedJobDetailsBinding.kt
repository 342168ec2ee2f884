package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the photo-options sheet: [isEnabled] is the "shouldCrop" flag its callers'
 * directions put, passed on as the compress flag of the chosen photo.
 */
data class ActivityCompletedJobDetailsBinding(val isEnabled: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityCompletedJobDetailsBinding =
            ActivityCompletedJobDetailsBinding(bundle.getBoolean("shouldCrop", true))
    }
}
