/*
 * Stores the user's tokens, ids, counters and Customer profile in an injected SharedPreferences.
 * Plain values use one key each and read as 0 or "" when absent. The profile is stored as one JSON
 * string under "profilev1". Profile-based getters decode it on every read. The contactName,
 * defaultAddress and email setters decode it, change one field and re-encode the whole object.
 * clear() erases every key in these preferences.
 */
package app.prefs

import javax.inject.Inject
import android.content.SharedPreferences
import app.navigation.args.AddressDismissState
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import logging.Logger
import user.Customer

open class UserPrefs @Inject constructor(val preferences: SharedPreferences, private val gson: Gson) {

    private fun readInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    private fun readLong(key: String): Long {
        return preferences.getLong(key, 0)
    }

    private fun readString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    @Suppress("SameParameterValue")
    private fun writeInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    @Suppress("SameParameterValue")
    private fun writeLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @Suppress("SameParameterValue")
    private fun writeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    open var aaid: String
        get() = readString("aaid")
        set(value) {
            writeString("aaid", value)
        }

    var anonymousId: String
        get() = readString("ANONYMOUS_ID")
        set(value) {
            writeString("ANONYMOUS_ID", value)
        }

    open var refreshToken: String
        get() = readString("resfreshToken")
        set(value) {
            writeString("resfreshToken", value)
        }

    open var contactName: String
        get() = profile?.name ?: ""
        set(value) {
            // This is a freshly decoded copy. With no stored profile it is null, the name is not
            // kept, and Gson writes the JSON text null, which decodes back to null.
            val profile = profile
            profile?.name = value
            writeString("profilev1", gson.toJson(profile))
        }

    open var customerId: String
        get() = readString("customer_id")
        set(value) {
            writeString("customer_id", value)
        }

    open var defaultAddress: AddressResponse?
        get() = profile?.defaultAddress
        set(value) {
            // Logs the full new address value before it is saved.
            Logger.log("defaultAddress update: $value")
            val profile = profile
            profile?.defaultAddress = value
            writeString("profilev1", Gson().toJson(profile))
        }

    open var email: String
        get() = profile?.email ?: ""
        set(value) {
            // Same read-modify-write as contactName: a null profile means the email is dropped.
            val profile = profile
            profile?.email = value
            writeString("profilev1", gson.toJson(profile))
        }

    open var ratingDialogShownCount: Int
        get() = readInt("number_of_time_rating_dialog_shown")
        set(value) {
            writeInt("number_of_time_rating_dialog_shown", value)
        }

    open var placedJobCount: Int
        get() = readInt("placed_job_count")
        set(value) {
            writeInt("placed_job_count", value)
        }

    open var eventPropertyManagementShown: AddressDismissState
        get() {
            val code = readInt("event_property_management_shown")
            // Maps the stored int back to the enum. A key never written reads as 0, and any code
            // matching no value falls back to NOT_DISPLAYED_AT_ALL.
            return AddressDismissState.values().find { code == it.getCode() }
                ?: AddressDismissState.NOT_DISPLAYED_AT_ALL
        }
        set(value) {
            writeInt("event_property_management_shown", value.getCode())
        }

    open val phoneNumber: String
        get() = profile?.phoneNumber ?: ""

    open var sessionToken: String
        get() = readString("sessiontoken")
        set(value) {
            writeString("sessiontoken", value)
        }

    /**
     * Reads 0 until a time has been written.
     */
    open var lastRatingDialogSeenTime: Long
        get() = readLong("lastTimeRatingDialogSeenTimeStamp")
        set(value) {
            writeLong("lastTimeRatingDialogSeenTimeStamp", value)
        }

    /**
     * When the key is unset, Gson yields null, so the derived getters return "" or null.
     */
    open var profile: Customer?
        get() = Gson().fromJson(readString("profilev1"), Customer::class.java)
        set(value) {
            writeString("profilev1", Gson().toJson(value))
        }

    /**
     * The customer's referral code from the stored profile, or "" when there is none.
     */
    open val profileIdentifier: String
        get() = profile?.code ?: ""

    /**
     * Stores the label of the customer's saved card (its last four digits, or "" when none).
     */
    fun setProfileName(value: String) {
        // Stored under its own key, so the profile setters and "profilev1" never touch it.
        writeString("profile_name", value)
    }

    /**
     * The saved card label stored by setProfileName; "" when the customer has no saved card.
     */
    val profileText: String
        get() = readString("profile_name")

    /**
     * The profile email that order screens check before placing an order; "" when none is stored.
     */
    val profileTitle: String
        get() = email

    fun clear() {
        // Removes every key in these preferences, including tokens and the profile. apply() clears
        // memory at once and writes to disk later.
        preferences.edit().clear().apply()
    }
}
