package quote

import com.google.gson.annotations.SerializedName

/**
 * A quote of the v5 job API (GET/POST/PUT /api/v5/quotes): its id, price and the schedule and
 * notes stored on it so far. The first two fields are the ones presenters also build locally as
 * a placeholder when no request is needed.
 */
data class AddressInput(
    @SerializedName("id") val id: String,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("job_notes") val notes: String = "",
    @SerializedName("scheduled_time") val scheduleTime: String? = null,
    @SerializedName("zone") val zone: String? = null,
    @SerializedName("confirmation_id") val confirmationId: String? = null,
    @SerializedName("service_details") val serviceDetails: String? = null,
    @SerializedName("city") val city: String? = null,
    /** Message of the quote response, shown on the daltemex success page. */
    @SerializedName("message") val message: String? = null
)
