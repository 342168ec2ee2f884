package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST /api/v4/customers/{id}/rating`: the customer's feedback about the app. */
data class Rating(
    @SerializedName("feedback")
    val feedback: String
)
