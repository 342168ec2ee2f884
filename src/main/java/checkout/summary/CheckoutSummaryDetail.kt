/*
 * Gson model for one named, priced entry of a checkout summary; any field may be absent.
 */
package checkout.summary

import com.google.gson.annotations.SerializedName

data class CheckoutSummaryDetail(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price")
    val price: Number? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("id")
    val id: Int? = null
) {
    @Transient
    var selected: Boolean = false
}
