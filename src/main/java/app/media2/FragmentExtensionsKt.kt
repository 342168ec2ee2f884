package app.media2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Opens the system settings for this app.
 * Intended to be called from Fragment.
 */
fun Fragment.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", activity?.packageName, null)
    }
    // The result comes back through this fragment's onActivityResult.
    startActivityForResult(intent, getSettingsRequestCode())
}

/**
 * Callers match this code, 1001, in onActivityResult.
 */
fun Fragment.getSettingsRequestCode(): Int {
    return 1001
}
