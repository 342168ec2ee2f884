package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime-permission helper for activities and fragments: checks, requests (explaining the request first with the
 * rationale when the system says the user should see one), and hands the results to [PermissionCallbacks].
 */
object PermissionHelper {

    /**
     * Told which of the requested permissions were granted and which were denied.
     */
    interface PermissionCallbacks {
        fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>)
        fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>)
    }

    fun hasPermission(context: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Requests perms from an activity; the result arrives in its onRequestPermissionsResult.
     */
    fun requestPermissions(activity: Activity, rationale: String, requestCode: Int, vararg perms: String) {
        val showRationale = perms.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        withRationale(activity, showRationale, rationale, requestCode, perms, activity) {
            ActivityCompat.requestPermissions(activity, perms, requestCode)
        }
    }

    /**
     * Requests perms from a fragment; the result arrives in the fragment's onRequestPermissionsResult.
     */
    @Suppress("DEPRECATION")
    fun requestPermission(fragment: Fragment, rationale: String, requestCode: Int, vararg perms: String) {
        val showRationale = perms.any { fragment.shouldShowRequestPermissionRationale(it) }
        withRationale(fragment.requireContext(), showRationale, rationale, requestCode, perms, fragment) {
            fragment.requestPermissions(perms, requestCode)
        }
    }

    /**
     * True when at least one of perms was denied with "don't ask again", so only the app settings can grant it.
     */
    fun somePermanentlyDenied(fragment: Fragment, perms: List<String>): Boolean =
        perms.any { !fragment.shouldShowRequestPermissionRationale(it) }

    /**
     * Splits the result into granted and denied permissions and tells every receiver that is a
     * [PermissionCallbacks].
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, vararg receivers: Any) {
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        permissions.forEachIndexed { i, perm ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(perm) else denied.add(perm)
        }
        receivers.filterIsInstance<PermissionCallbacks>().forEach { callbacks ->
            if (granted.isNotEmpty()) callbacks.onPermissionsGranted(requestCode, granted)
            if (denied.isNotEmpty()) callbacks.onPermissionsDenied(requestCode, denied)
        }
    }

    // Shows the rationale before the system prompt when one is due; declining it counts as a denial.
    private fun withRationale(context: Context, show: Boolean, rationale: String, requestCode: Int, perms: Array<out String>, host: Any, request: () -> Unit) {
        if (!show) {
            request()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(rationale)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> request() }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                (host as? PermissionCallbacks)?.onPermissionsDenied(requestCode, perms.toMutableList())
            }
            .show()
    }
}
