package app.order.summary

import c8.c_2

data class CouponExtraInfo(
    @c_2("title") var title: String?,
    @c_2("coupon_code") var coupon: String?,
    @c_2("description") var description: ArrayList<String>?
) {

    /**
     * Title "A" with description ["x","y"] gives "A\nx\ny". A null part renders as "null".
     */
    fun getSummaryText(): String {
        return "$title\n${description?.joinToString("\n")}"
    }

}
