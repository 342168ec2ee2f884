/*
 * Gson model of an OTP verification reply carrying an id and two tokens, all nullable.
 */
package auth.model

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the JSON ones (onboard_token, refresh_token).
 */
data class VerifyOtpResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("onboard_token")
    val onboardToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
) {
    override fun toString(): String {
        // The printed name differs in case from the class name and includes every field value.
        return "VerifyOTPResponse(id=$id, onboardToken=$onboardToken, refreshToken=$refreshToken)"
    }
}
