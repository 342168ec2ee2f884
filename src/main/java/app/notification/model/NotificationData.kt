package app.notification.model

import com.google.gson.annotations.SerializedName

/**
 * The `job_details` of a notification: the job (or custom quote) it is about, which the
 * notification actions open. Every field defaults to null, so missing keys still deserialize.
 */
data class NotificationData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("job_id") val jobId: String? = null,
    @SerializedName("short_id") val shortId: String? = null,
    @SerializedName("job_type") val jobType: String? = null,
    @SerializedName("requested_date") val requestedDate: String? = null,
    @SerializedName("quote_amount") val quoteAmount: String? = null,
    @SerializedName("quote_description") val quoteDescription: String? = null
)
