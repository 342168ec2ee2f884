package quote

import com.google.gson.annotations.SerializedName
import com.valbenex.app.common.api.plan.Plan

/**
 * A quote of the v1 quote API (POST/GET/PUT v1/quotes): the first four fields are the ones the
 * presenters also build locally as a placeholder when no request is needed.
 */
data class QuoteResponse(
    @SerializedName("notes") val notes: String = "",
    @SerializedName("price") val price: Number? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("customJob") val customJob: Boolean? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("selectedPlan") val selectedPlan: Plan? = null,
    @SerializedName("lawnSizes") val lawnSizes: List<Number>? = null,
    @SerializedName("snowDepth") val snowDepth: Number? = null,
    @SerializedName("isCustomDepth") val isCustomDepth: Boolean = false,
    /** The quote id again, under the name the snow order's draft keeps it by (OrderDraft.addressString). */
    @SerializedName("quoteId") val addressString: String? = null,
    @SerializedName("serviceDetails") val serviceDetails: String? = null,
    /** Add-on keys of the quote; each gets its own add-on page in the leavz flow. */
    @SerializedName("items") val items: List<String>? = null,
    /** Whether the quote is confirmed; unknown (null) when the response leaves it out. */
    @SerializedName("confirmed") val confirmed: Boolean? = null
)
