package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST /api/v1/credits/redeem`: the gift or invite code to redeem. */
data class RedeemGiftCodeRequest(
    @SerializedName("code")
    val code: String
)
