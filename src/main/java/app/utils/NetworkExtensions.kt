/*
 * Reads the capabilities of the active network through ConnectivityManager and answers false at
 * the first missing piece.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the active network can reach the internet. */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // Only NET_CAPABILITY_INTERNET is checked; NET_CAPABILITY_VALIDATED is not consulted.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
