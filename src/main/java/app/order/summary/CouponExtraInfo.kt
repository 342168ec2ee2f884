/*
 * Gson-mapped coupon details that flatten into one newline-joined summary.
 */
package app.order.summary

import com.google.gson.annotations.SerializedName

data class CouponExtraInfo(
    @SerializedName("title") var title: String?,
    @SerializedName("coupon_code") var coupon: String?,
    @SerializedName("description") var description: ArrayList<String>?
) {

    fun getSummaryText(): String {
        // Title, then each entry on its own line; a null value prints as null.
        return "$title\n${description?.joinToString("\n")}"
    }

}
