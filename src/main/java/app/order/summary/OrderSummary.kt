package app.order.summary

import c8.c_2

data class OrderSummary(
    @c_2("total_price") var totalPrice: OrderSummaryDetail?,
    @c_2("additional_info") var additionalInfo: String?,
    @c_2("coupon_discount_text") var couponExtraInfo : CouponExtraInfo?,
    @c_2("order_items") var detailItems: ArrayList<OrderSummaryDetail>?
) {
    /**
     * False when the list is null, empty, or has no item with an id.
     */
    fun hasDetailIds() : Boolean  {
        return detailItems?.firstOrNull { it.id !=null } != null
    }

    fun getDetailItemsWithTotal(): ArrayList<OrderSummaryDetail>? {
        // This mutates the list. Each call appends the total again; with a null list it is never
        // added.
        totalPrice?.selected = true
        totalPrice?.let {
            detailItems?.add(it)
        }
        return detailItems
    }
}
