package pendingreview

import c8.c_2

/**
 * Every field is nullable and defaults to null, so an instance can hold any subset of values. The
 * price is kept as a String.
 */
data class PendingReview(
        @c_2("job_type")
        var jobType: String? = null,
        @c_2("property_images")
        var propertyImages: ArrayList<String>? = null,
        @c_2("address_string")
        var addressString: String? = null,
        @c_2("price")
        var priceofJob: String? = null,
        @c_2("id")
        var jobId: String? = null,
        @c_2("completed_epoch_time")
        var completedTime: Long? = null
) {
    override fun toString(): String {
        return "PendingReview(jobType=$jobType, propertyImages=$propertyImages, addressString=$addressString, priceofJob=$priceofJob," +
                " jobId=$jobId, completedTime=$completedTime)"
    }
}
