package com.valbenex.app.common.api.plan

import com.google.gson.annotations.SerializedName

/**
 * A plan of the v1 quote API (GET v1/quotes/{quoteId}/plans) for the mowing and leaf flows.
 * Every field may be missing in the response.
 */
data class ElmowPlan(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Number? = null,
    @SerializedName("isBest") val isBest: Boolean? = null
)
