/*
 * Checks for and requests the draw-over-other-apps permission. From API 23 the system setting
 * decides; on older versions the permission counts as granted and a request does nothing.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

fun Context.hasOverlayPermission() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Settings.canDrawOverlays(this)
    else -> true
}

fun Context.requestOverlayPermission() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
            // The package URI opens the settings page for this app alone.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivity(intent)
        }
        else -> {
        }
    }
}
