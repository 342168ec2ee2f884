package user.profile

import com.google.gson.annotations.SerializedName

/**
 * The postal part of a new address, as picked from a place: zip, state ([region]), city
 * ([locality]), the full place text ([administrativeArea]), street number, route and
 * [latitude, longitude].
 */
data class AddressDraft(
    @SerializedName("zip")
    val zip: String,
    @SerializedName("state")
    val region: String?,
    @SerializedName("city")
    val locality: String?,
    @SerializedName("address_string")
    val administrativeArea: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("address_2")
    val address_2: String?,
    @SerializedName("coordinates")
    val location: List<Double?>
)
