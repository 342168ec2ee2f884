/*
 * Gson-mapped order summary holding a total, line items, extra text and coupon info.
 */
package app.order.summary

import com.google.gson.annotations.SerializedName

data class OrderSummary(
    @SerializedName("total_price") var totalPrice: OrderSummaryDetail?,
    @SerializedName("additional_info") var additionalInfo: String?,
    @SerializedName("coupon_discount_text") var couponExtraInfo : CouponExtraInfo?,
    @SerializedName("order_items") var detailItems: ArrayList<OrderSummaryDetail>?
) {
    fun hasDetailIds() : Boolean  {
        // True once any item has a non-null id; false for an empty or null list.
        return detailItems?.firstOrNull { it.id !=null } != null
    }

    /**
     * Marks the total selected and appends it on every call, so repeat calls add duplicates; null
     * detailItems returns null.
     */
    fun getDetailItemsWithTotal(): ArrayList<OrderSummaryDetail>? {
        totalPrice?.selected = true
        totalPrice?.let {
            detailItems?.add(it)
        }
        return detailItems
    }
}
