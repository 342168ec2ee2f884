package app.order.summary

import com.google.gson.annotations.SerializedName

data class OrderSummaryDetail (
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: Number?,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: Number?
) {
    /**
     * A local UI flag, defaulting to false, not one of the SerializedName-mapped fields.
     */
    @Transient
    var selected: Boolean = false
}
