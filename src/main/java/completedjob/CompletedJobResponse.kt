/*
 * Holds a completed job as Gson parses it from JSON, read only through getters. The required
 * strings and the order summary list are lateinit, while the times, payment details, receipt link,
 * state, images and review may be null. The numeric state is turned into a JobStatus on read,
 * separately from the raw status string. Equality, hashing and toString cover all fourteen fields.
 */
package completedjob

import app.landingpage.JobStatus
import app.landingpage.NamedLink
import com.google.gson.annotations.SerializedName

class CompletedJobResponse {
	/**
	 * Gson fills these lateinit fields, and orderSummary, by reflection. If a key is missing, the
	 * field stays unset, and its getter, equals, hashCode and toString throw
	 * UninitializedPropertyAccessException.
	 */
	@field:SerializedName("id") private lateinit var jobId: String
	@field:SerializedName("short_id") private lateinit var shortJobId: String
	@field:SerializedName("job_type") private lateinit var jobType: String
	@field:SerializedName("address") private lateinit var address: String
	@field:SerializedName("job_status") private lateinit var status: String
	/**
	 * The times arrive as plain JSON numbers, and no unit is fixed here. A missing key leaves them
	 * null.
	 */
	@field:SerializedName("order_placed") private var orderPlaced: Number? = null
	@field:SerializedName("scheduled_time") private var scheduledTime: Number? = null
	@field:SerializedName("completed_time") private var completedTime: Number? = null
	@field:SerializedName("order_summary") private lateinit var orderSummary: ArrayList<CompletedJobOrderSummary>
	@field:SerializedName("payment_details") private var paymentDetails: JobNotice? = null
	@field:SerializedName("receipt_url")private var receiptUrl: String? = null
	/**
	 * This numeric code is read only through getJobState, which maps it to a JobStatus.
	 */
	@field:SerializedName("state") private var state: Int? = null
	@field:SerializedName("property_images") private var propertyImages: ArrayList<NamedLink>? = null
	@field:SerializedName("customer_review") private var review: JobReview? = null

	fun getAddress() = address
	fun getCompletedTime() = completedTime
	fun getJobId() = jobId
	/**
	 * Scans the JobStatus entries in declaration order and returns the first whose code equals
	 * state. A state that matches no entry, say 99 when no code is 99, gives UNDEFINED, so callers
	 * always get a value.
	 */
	fun getJobState() = JobStatus.values().find { it.code == state } ?: JobStatus.UNDEFINED
	fun getJobType() = jobType
	fun getOrderPlaced() = orderPlaced
	fun getOrderSummary() = orderSummary
	fun getPaymentDetails() = paymentDetails
	fun getPropertyImages() = propertyImages
	fun getReview() = review
	fun getScheduledTime() = scheduledTime
	fun getShortJobId() = shortJobId
	fun getStatus() = status
	fun getReceiptUrl() = receiptUrl

	/**
	 * Compares the raw field values, so two responses with different unknown state codes are
	 * unequal even though both report UNDEFINED.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CompletedJobResponse) return false

		if (jobId != other.jobId) return false
		if (shortJobId != other.shortJobId) return false
		if (jobType != other.jobType) return false
		if (address != other.address) return false
		if (status != other.status) return false
		if (orderPlaced != other.orderPlaced) return false
		if (scheduledTime != other.scheduledTime) return false
		if (completedTime != other.completedTime) return false
		if (orderSummary != other.orderSummary) return false
		if (paymentDetails != other.paymentDetails) return false
		if (receiptUrl != other.receiptUrl) return false
		if (state != other.state) return false
		if (propertyImages != other.propertyImages) return false
		if (review != other.review) return false

		return true
	}

	/**
	 * Folds each field into the running result with multiplier 31, with nulls adding 0, over the
	 * same fields that equals compares.
	 */
	override fun hashCode(): Int {
		var result = jobId.hashCode()
		result = 31 * result + shortJobId.hashCode()
		result = 31 * result + jobType.hashCode()
		result = 31 * result + address.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + (orderPlaced?.hashCode() ?: 0)
		result = 31 * result + (scheduledTime?.hashCode() ?: 0)
		result = 31 * result + (completedTime?.hashCode() ?: 0)
		result = 31 * result + orderSummary.hashCode()
		result = 31 * result + (paymentDetails?.hashCode() ?: 0)
		result = 31 * result + (receiptUrl?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + (propertyImages?.hashCode() ?: 0)
		result = 31 * result + (review?.hashCode() ?: 0)
		return result
	}

	/**
	 * receiptUrl is printed under the label urlForPDF, and shortJobId under shorJobId.
	 */
	override fun toString(): String {
		return "CompletedJobResponse(jobId=$jobId, shorJobId=$shortJobId, jobType=$jobType, address=$address, status=$status, orderPlaced=$orderPlaced, scheduledTime=$scheduledTime, completedTime=$completedTime, orderSummary=$orderSummary, paymentDetails=$paymentDetails, urlForPDF=$receiptUrl, state=$state, propertyImages=$propertyImages, review=$review)"
	}


}
