package user.profile

import com.google.gson.annotations.SerializedName

/**
 * Body of `PUT /api/v2/customers/{id}/addresses/{address_id}`: the address fields to change, under
 * the same JSON keys as AddressResponse. Every field defaults to null, and Gson leaves nulls out,
 * so callers send only the properties they change.
 */
data class UpdateAddressRequest(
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
    val gateAccessCode: String? = null,
    @SerializedName("width")
    val drivewayWidth: Number? = null,
    @SerializedName("size")
    val drivewayLength: Number? = null,
    @SerializedName("shape")
    val drivewayShape: String? = null,
    @SerializedName("driveway_type")
    val drivewayType: String? = null,
    @SerializedName("driveway_narrow")
    val drivewayNarrow: Boolean? = null,
    @SerializedName("driveway_dimensions_updated")
    val drivewayDimensionsUpdated: Boolean? = null,
    @SerializedName("is_staked")
    val isStaked: Boolean? = null,
    @SerializedName("photo_url")
    val photoUrl: String? = null
)
