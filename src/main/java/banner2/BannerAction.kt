package banner2

import com.google.gson.annotations.SerializedName

data class BannerAction(
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("id")
    val actionId: Int?
) {
    fun isCouponLink() : Boolean = link?.startsWith("coupon://") ?: false

    fun isAppLink() : Boolean = link?.startsWith("exampleapp://") ?: false

    fun getAppPath() : String = link?.split("exampleapp://")?.get(1) ?: ""

    fun getCouponCode() : String = link?.split("coupon://")?.get(1) ?: ""

    /**
     * Elvis binds tighter than ||, so this reads as (http check ?: false) || (https check ?:
     * false).
     */
    fun isWebLink() : Boolean = link?.startsWith("http://") ?: false || link?.startsWith("https://") ?: false

    fun hasApiLink(): Boolean = link?.startsWith("api://") ?: false

    companion object {
        /**
         * Its link is null, so every is check on this action returns false.
         */
        fun createDismissAction() : BannerAction {
            return BannerAction("DISMISS", "#303030", null, 1)
        }
    }
}
