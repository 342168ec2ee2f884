package auth.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON refresh_token field is mapped onto authToken.
 */
data class VerifyOtpResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("onboard_token")
    val onBoardToken: String?,
    @SerializedName("refresh_token")
    val authToken: String?,
) {
    override fun toString(): String {
        return "VerifyOTPResponse(id=$id, onBoardToken=$onBoardToken, authToken=$authToken)"
    }
}
