/*
 * Gson model of one entry in a custom quote's details, with optional description and type.
 */
package app.quote5

import com.google.gson.annotations.SerializedName

data class CustomQuoteResponseTitleDescription(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: Int?
)
