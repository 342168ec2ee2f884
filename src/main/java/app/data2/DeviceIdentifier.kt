/*
 * Produces an anonymous device id off the main thread and saves it in preferences. A stored id is
 * reused as it is. Otherwise the id is the SHA-1 hex of ANDROID_ID joined with the device model,
 * or the raw ANDROID_ID if hashing gives nothing. The sentinel "ERROR" is returned when ANDROID_ID
 * is blank or null.
 */
package app.data2

import javax.inject.Inject
import android.app.Application
import android.os.Build
import android.provider.Settings
import app.prefs.UserPrefs
import io.reactivex.Single
import java.security.MessageDigest

class DeviceIdentifier @Inject constructor(
        private val app: Application,
        private val preferences: UserPrefs
){
    fun fetchDeviceId():Single<String>{
        return Single.fromCallable { computeDeviceId(this) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess {
                       // The "ERROR" sentinel is never stored, so the stored id stays blank and
                       // the next call computes again.
                       if(it!="ERROR")preferences.anonymousId = it
                }
    }
    private fun computeDeviceId(deviceIdentifier: DeviceIdentifier):String{

        val id = if (deviceIdentifier.preferences.anonymousId.isBlank()) {
            var androidId = Settings.Secure.getString(deviceIdentifier.app.contentResolver, Settings.Secure.ANDROID_ID)

            if (androidId == null)
                androidId = ""
            if (androidId.isBlank()) {
                "ERROR"
            } else {
                // ANDROID_ID and the model string are joined with no separator before hashing.
                val deviceId = deviceIdentifier.sha1Hex("$androidId${Build.MODEL}")
                if (deviceId == null)
                    androidId
                else if (deviceId.isBlank())
                    androidId
                else
                    deviceId
            }
        } else {
            deviceIdentifier.preferences.anonymousId
        }
        return id
    }
    /**
     * Each byte is masked to 0..255 and 0x100 is added so it always prints as three hex digits;
     * substring(1) drops the leading 1. For example 0x0A becomes 0x10A, then "10a", then "0a", so
     * a 20-byte digest yields 40 characters.
     */
    fun sha1Hex(clearString: String): String? {
        try {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(clearString.toByteArray(charset("UTF-8")))
            val bytes = md.digest()
            val buffer = StringBuilder()
            for (b in bytes) {
                buffer.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1))
            }
            return buffer.toString()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            return null
        }

    }
}
