package com.valbenex.app.common.api.plan

import com.google.gson.annotations.SerializedName

/**
 * A service plan offered for a quote or address (GET /api/v5/quotes/{quoteId}/plans,
 * /api/v5/jobs/plan). Every field may be missing in the response.
 */
data class Plan(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Number? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_best") val isBest: Boolean? = null
)
