/*
 * Holds a created job's identifiers, order details and price as parsed from JSON. Two identifiers
 * come from different keys: getJobId reads "job_id" and getNewId reads "id".
 */
package app.jobs.rx

import com.google.gson.annotations.SerializedName

data class JobID(
    @SerializedName("job_id") private val id: String,
    @SerializedName("id") private val newId: String?,
    @SerializedName("order_details") private val details: String?,
    @SerializedName("price") private val price: Float
) {
    fun getDetails(): String? {
        return details
    }

    /**
     * Returns the value of the "job_id" key, not the "id" key.
     */
    fun getJobId() = id

    fun getNewId(): String? {
        return newId
    }

    fun getPrice(): Float {
        return price
    }
}
