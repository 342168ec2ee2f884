package customer

import com.google.gson.annotations.SerializedName

/**
 * Answer of the email login (`POST /api/v2/customers/login`) and of the account creation
 * (`POST /api/v5/customers`): the new session's customer id and refresh token.
 */
data class CustomerResponse(
    @SerializedName("id")
    val customerId: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
