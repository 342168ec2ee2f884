/*
 * An extra service with its price and identifiers, read by Gson from snake_case keys; the mutable
 * isAdded flag marks whether it has been added.
 */
package app.services

import com.google.gson.annotations.SerializedName

data class AdditionalService(
    @SerializedName("service_name") val serviceName: String,
    @SerializedName("service_price") val servicePrice: Double,
    @SerializedName("service_identifier") val identifier: String,
    @SerializedName("mowz_plan_id") val mowzIdentifier: String?,
    var isAdded: Boolean = false
)
