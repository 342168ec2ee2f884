/*
 * Holds a customer review of a completed job, parsed by Gson: a required numeric rating and
 * optional comments. If the rating key is missing, the lateinit field stays unset, and getRating,
 * equals, hashCode and toString throw.
 */
package completedjob

import com.google.gson.annotations.SerializedName

class JobReview {
	@field:SerializedName("rating") private lateinit var rating: Number
	@field:SerializedName("comments") private var comments: String? = null

	fun getComments() = comments
	fun getRating() = rating

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is JobReview) return false

		if (rating != other.rating) return false
		if (comments != other.comments) return false

		return true
	}

	override fun hashCode(): Int {
		var result = rating.hashCode()
		result = 31 * result + (comments?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "JobReview(rating=$rating, comments=$comments)"
	}
}
