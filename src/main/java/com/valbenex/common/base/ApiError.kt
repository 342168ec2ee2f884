/*
 * Gson model of an API error body; keys missing from the JSON leave their fields null.
 */
package com.valbenex.common.base

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("availableJobTypes")
    val availableJobTypes: List<String>? = null,
)
