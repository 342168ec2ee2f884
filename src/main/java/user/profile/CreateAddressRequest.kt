package user.profile

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST /api/v5/addresses`: the picked place ([annotation] is its place id), its postal
 * [address] and the optional lawn details (null ones are left out of the JSON).
 */
data class CreateAddressRequest(
    @SerializedName("place_id")
    val annotation: String,
    @SerializedName("address")
    val address: AddressDraft,
    @SerializedName("duration_mow")
    val duration: Int? = null,
    @SerializedName("fence")
    val hasFence: Boolean? = null,
    @SerializedName("fence_gate_size")
    val fenceGateSize: String? = null,
    @SerializedName("pets")
    val hasPets: Boolean? = null,
    @SerializedName("sprinkler")
    val hasSprinkler: Boolean? = null,
    @SerializedName("gate_access_code")
    val gateAccessCode: String? = null
)
