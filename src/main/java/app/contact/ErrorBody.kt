/*
 * Gson-mapped error payload that exposes its "message" field read-only, or null when the field is
 * absent.
 */
package app.contact

import com.google.gson.annotations.SerializedName

class ErrorBody {

    @SerializedName("message")
    private var message: String? = null

    fun getMessage(): String? {
        return message
    }
}
