package checkout.summary

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: couponExtraInfo reads couponDiscountText, and
 * detailItems reads orderItems.
 */
data class CheckoutSummaryResponse(
    @SerializedName("totalPrice")
    val totalPrice: CheckoutSummaryDetail? = null,

    @SerializedName("additionalInfo")
    val additionalInfo: String? = null,

    @SerializedName("couponDiscountText")
    val couponExtraInfo: CouponInfo? = null,

    @SerializedName("orderItems")
    val detailItems: ArrayList<CheckoutSummaryDetail>? = null
)
