/*
 * Gives analytics a device identifier. A non-empty stored preference value is returned as is.
 * Otherwise ANDROID_ID plus the device model is SHA-1 hashed into lowercase hex. If hashing fails,
 * the raw id is kept, and if no ANDROID_ID is available, a fixed marker string is used.
 */
package app.analytics5

import android.app.Application
import android.os.Build
import android.provider.Settings
import app.prefs.UserPrefs
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.inject.Inject

class AnonymousIdProvider @Inject constructor(
        private val app: Application,
        private val preferences: UserPrefs
) {

    /**
     * Hashes the device id (ANDROID_ID + Build.MODEL) with SHA-1; returns null on failure
     */
    private fun sha1(input: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(input.toByteArray(Charset.forName("UTF-8")))
            val sha1bytes = digest.digest()
            val stringBuilder = StringBuilder()
            for (b in sha1bytes) {
                // Adding 0x100 and dropping the first character zero-pads each byte to two hex
                // digits. Byte 0x0a gives 0x10a, then "10a", then "0a". The 20 digest bytes yield
                // 40 characters.
                stringBuilder.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1))
            }

            stringBuilder.toString()
        } catch (ex: Exception) {
            null
        }
    }

    fun getAnonymousId(): String {
        // The preference is only read here and the computed id is not written back, so while it
        // stays empty the id is rebuilt on each call.
        val anonymousId: String = if (preferences.anonymousId.isNullOrEmpty()) {
            // A null from the settings lookup becomes empty, so it falls through to the marker
            // branch below.
            var deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            if (!deviceId.isNullOrEmpty()) {
                val hashedId = sha1(deviceId + Build.MODEL) ?: ""
                // keeps the unhashed id if hashing produced nothing
                if (!hashedId.isNullOrEmpty()) {
                    deviceId = hashedId
                }
            } else {
                deviceId = "ERROR"
            }
            deviceId
        } else {
            preferences.anonymousId
        }
        return anonymousId
    }
}
