/*
 * Keeps a few app-wide values in a private SharedPreferences file named "lifetimeprefs". Each
 * property reads and writes one key through private helpers. Writes use apply(), so the in-memory
 * value updates at once and the disk write happens asynchronously.
 */
package app.prefs

import javax.inject.Inject
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

open class LifetimePrefs @Inject constructor(app: Application) {
    private val prefs: SharedPreferences = app.getSharedPreferences("lifetimeprefs", Context.MODE_PRIVATE)

    @Suppress("SameParameterValue")
    private fun readBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    @Suppress("SameParameterValue")
    private fun readFloat(key: String): Float {
        return prefs.getFloat(key, 0F)
    }

    @Suppress("SameParameterValue")
    private fun readString(key: String): String {
        // getString can return null for a stored null, so the elvis keeps the result non-null.
        return prefs.getString(key, "") ?: ""
    }

    @Suppress("SameParameterValue")
    private fun writeBoolean(key: String, value: Boolean) {
        return prefs.edit().putBoolean(key, value).apply()
    }

    @Suppress("SameParameterValue")
    private fun writeFloat(key: String, value: Float) {
        return prefs.edit().putFloat(key, value).apply()
    }

    @Suppress("SameParameterValue")
    private fun writeString(key: String, value: String) {
        return prefs.edit().putString(key, value).apply()
    }

    /**
     * Any Number is narrowed with toFloat, so a Double or Long may lose precision. Reads always
     * return a Float, 0 when unset.
     */
    open var referralAmount: Number
        get() = readFloat("refereal_amount")
        set(value) = writeFloat("refereal_amount", value.toFloat())

    open var signupCode: String
        get() = readString("SIGNUP_CODE")
        set(value) = writeString("SIGNUP_CODE", value)

    /**
     * Reads false until something writes true.
     */
    open var isFirstOpen: Boolean
        get() = readBoolean("app_first_open", false)
        set(value) = writeBoolean("app_first_open", value)

}
