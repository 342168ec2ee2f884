package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST v1/quotes`: starts a quote for [jobType] at the customer's address [addressId]. */
data class AddressRequest(
    @SerializedName("jobType")
    val jobType: String,
    @SerializedName("addressId")
    val addressId: String
)
