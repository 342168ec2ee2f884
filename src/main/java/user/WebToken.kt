package user

import com.google.gson.annotations.SerializedName

/** Answer of `GET /api/v5/customers/{id}/token`: the token that signs the customer into the web pages. */
data class WebToken(
    @SerializedName("web_token", alternate = ["webToken"])
    val webToken: String?
)
