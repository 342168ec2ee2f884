/*
 * Holds one pending review as read by Gson; each field comes from the JSON key named in its
 * SerializedName and stays null when that key is absent.
 */
package pendingreview

import com.google.gson.annotations.SerializedName

data class PendingReview(
        @SerializedName("job_type")
        var jobType: String? = null,
        @SerializedName("property_images")
        var propertyImages: ArrayList<String>? = null,
        @SerializedName("address_string")
        var addressString: String? = null,
        @SerializedName("price")
        var priceofJob: String? = null,
        @SerializedName("id")
        var jobId: String? = null,
        @SerializedName("completed_epoch_time")
        var completedTime: Long? = null
) {
    /**
     * Lists all six fields, and the image list prints whole or as null.
     */
    override fun toString(): String {
        return "PendingReview(jobType=$jobType, propertyImages=$propertyImages, addressString=$addressString, priceofJob=$priceofJob," +
                " jobId=$jobId, completedTime=$completedTime)"
    }
}
