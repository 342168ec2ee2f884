package app.cards

import com.google.gson.annotations.SerializedName

/** Request bodies of the card endpoints. */
object CardRequests {

    /** Body of `POST /api/v5/cards`: the Stripe token of the card to add. */
    data class AddCardRequest(
        @SerializedName("stripe_token")
        val token: String
    )
}
