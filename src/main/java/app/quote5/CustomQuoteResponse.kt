/*
 * Gson model of a custom quote whose JSON keys map through SerializedName, for example id to
 * jobId; price, address, schedule and images may be null, while jobType and details are declared
 * non-null.
 */
package app.quote5

import com.google.gson.annotations.SerializedName

data class CustomQuoteResponse(
    @SerializedName("id") val jobId: String,
    @SerializedName("price") val price: Number?,
    @SerializedName("address") val address: String?,
    @SerializedName("scheduled_time") val scheduledTime: String?,
    @SerializedName("address_id") val addressId: String?,
    @SerializedName("job_type") val jobType: String,
    @SerializedName("property_images") val propertyImages: List<String>?,
    @SerializedName("details") val details: List<CustomQuoteResponseTitleDescription>
)
