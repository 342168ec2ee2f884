package checkout.summary

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: couponInfo reads couponDiscountText.
 */
data class CheckoutSummaryResponse(
    @SerializedName("totalPrice")
    val totalPrice: CheckoutSummaryDetail? = null,

    @SerializedName("additionalInfo")
    val additionalInfo: String? = null,

    @SerializedName("couponDiscountText")
    val couponInfo: CouponInfo? = null,

    @SerializedName("orderItems")
    val orderItems: ArrayList<CheckoutSummaryDetail>? = null
)
