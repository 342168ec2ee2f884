/*
 * Holds a coupon parsed by Gson from the id, displayText, expirationDate, couponCode and jobType
 * keys. The expiration date stays an unparsed string. The job type is kept as its raw API string
 * and resolved to a JobType only when read, while equality, hashing and toString all use the raw
 * strings.
 */
package coupon

import com.google.gson.annotations.SerializedName
import com.valbenex.common.base.JobType

class CouponCode(
	@field:SerializedName("id") private val id: String,
	@field:SerializedName("displayText") private val displayText: String?,
	@field:SerializedName("expirationDate") private val expirationDate: String?,
	@field:SerializedName("couponCode") private val couponCode: String,
	@field:SerializedName("jobType") private val jobType: String?
) {
	fun getId() = id
	fun getDisplayText() = displayText
	fun getExpirationDate() = expirationDate
	fun getCouponCode() = couponCode
	/**
	 * Returns the first JobType whose apiName equals the stored string, else UNDEFINED. Two
	 * coupons whose types match no apiName both read UNDEFINED here, yet stay unequal under equals
	 * when their raw strings differ.
	 */
	fun getJobType(): JobType =
			JobType.values().find { it.apiName == jobType } ?: JobType.UNDEFINED

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponCode) return false

		if (id != other.id) return false
		if (displayText != other.displayText) return false
		if (expirationDate != other.expirationDate) return false
		if (couponCode != other.couponCode) return false
		if (jobType != other.jobType) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (displayText?.hashCode() ?: 0)
		result = 31 * result + (expirationDate?.hashCode() ?: 0)
		result = 31 * result + couponCode.hashCode()
		result = 31 * result + (jobType?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CouponCode(id=$id, displayText=$displayText, expiryDate=$expirationDate, coupon=$couponCode, jobType=$jobType)"
	}


}
