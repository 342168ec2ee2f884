package user

import com.google.gson.annotations.SerializedName
import com.lorvinix.valbenex.service.response.address.AddressResponse

/**
 * The signed-in customer as GET /api/v2/customers/{id} returns it; UserPrefs keeps it as the profile.
 */
data class Customer(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("photo_url")
    var photoUrl: String? = null,
    @SerializedName("has_password")
    var hasPassword: Boolean? = null,
    @SerializedName("default_address")
    var defaultAddress: AddressResponse? = null,
    @SerializedName("referral_code")
    var code: String? = null
)
