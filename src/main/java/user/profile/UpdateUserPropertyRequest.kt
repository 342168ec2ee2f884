/*
 * Request body for changing profile fields. Every field defaults to null, so a caller fills in
 * only what it changes, and the Gson keys come from SerializedName.
 */
package user.profile

import com.google.gson.annotations.SerializedName

data class UpdateUserPropertyRequest(
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("photo_url")
        var photoUrl: String? = null,
        @SerializedName("old_password")
        val currentPassword: String? =null,
        @SerializedName("password")
        val newPassword: String? = null
)
