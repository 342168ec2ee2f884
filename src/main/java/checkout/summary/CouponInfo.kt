/*
 * Gson model for a coupon's title, code and description lines.
 */
package checkout.summary

import com.google.gson.annotations.SerializedName

data class CouponInfo(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null,

    @SerializedName("description")
    val description: ArrayList<String>? = null
) {
    /**
     * Joins title and each description line with newlines; a null part prints as null, e.g. title
     * A and no list gives A, newline, null.
     */
    val titleAndDescription: String
        get() = "$title\n${description?.joinToString("\n")}"
}
