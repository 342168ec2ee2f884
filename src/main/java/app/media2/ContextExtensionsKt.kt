/*
 * Context extension helpers that load a drawable with an optional color tint, read this package's
 * version name and code from PackageManager, open the Intercom messenger and open this app's store
 * page. The loading and version helpers return a fixed fallback instead of throwing when a lookup
 * fails.
 */
package app.media2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import io.intercom.android.sdk.Intercom

/**
 * Returns null if the resource cannot be loaded or any exception is thrown. With no tint, the
 * drawable is returned exactly as loaded.
 */
fun Context.loadTintedDrawable(@DrawableRes resId: Int, @ColorInt tint: Int? = null): Drawable? {
    return try {
        if (tint != null) {
            AppCompatResources.getDrawable(this, resId)?.apply {
                // mutate() gives this drawable its own state, so the color filter does not spread
                // to other drawables loaded from the same resource.
                mutate()
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
                val filter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
                colorFilter = filter
            }
        } else {
            AppCompatResources.getDrawable(this, resId)
        }
    } catch (e: Exception) {
        null
    }
}

@Suppress("DEPRECATION")
fun Context.getAppVersionName(): String {
    return try {
        val pm = this.packageManager
        val appPackageName = this.packageName
        // Flag 0 asks only for basic package info. A null result or a null versionName falls back
        // to the same text as a missing package.
        val pi: PackageInfo? = pm.getPackageInfo(appPackageName, 0)
        pi?.versionName ?: "Could not fetch version."
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "Could not fetch version."
    }
}

@Suppress("DEPRECATION")
fun Context.getAppVersionCode(): String {
    return try {
        val pm = this.packageManager
        val appPackageName = this.packageName
        val pi : PackageInfo? = pm.getPackageInfo(appPackageName, 0)
        // versionCode is an Int, so it is turned into a String to match the text fallback.
        pi?.versionCode?.toString() ?: "Could not fetch Code."
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "Could not fetch Code."
    }
}

fun Context.showMessenger() {
    // Uses the Intercom client singleton, and the receiver Context is not used.
    Intercom.client().displayMessenger()
}

fun Context.openPlayStore() {
    val appPackageName = this.packageName
    // The market: scheme is tried first and opens in an installed store app. An
    // ActivityNotFoundException means no app handles that scheme, so the web page for the same
    // package id is opened instead.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}
