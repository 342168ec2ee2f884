/*
 * Holds one order-summary line of a completed job, parsed by Gson from the name, price and
 * description keys. Equality and hashing cover all three fields, and a null price or description
 * hashes as 0.
 */
package completedjob

import com.google.gson.annotations.SerializedName

class CompletedJobOrderSummary {
	/**
	 * If the JSON has no name, this lateinit field stays unset, and getName, equals, hashCode and
	 * toString then throw UninitializedPropertyAccessException.
	 */
	@field:SerializedName("name") private lateinit var name: String
	@field:SerializedName("price") private var price:Number? = null
	@field:SerializedName("description") private var description:String? = null

	fun getDescription() =description
	fun getName() =name
	fun getPrice() = price

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CompletedJobOrderSummary) return false

		if (name != other.name) return false
		if (price != other.price) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CompletedJobOrderSummary(name=$name, price=$price, description=$description)"
	}

}
