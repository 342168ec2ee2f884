package banner2

import c8.c_2

/**
 * Link kinds are told apart by prefix only; a null link matches none of them.
 */
data class BannerAction(
    @c_2("title")
    val title: String?,
    @c_2("title_color")
    val titleColor: String?,
    @c_2("link")
    val link: String?,
    @c_2("id")
    val actionId: Int?
) {
    fun isCouponLink() : Boolean = link?.startsWith("coupon://") ?: false

    fun isAppLink() : Boolean = link?.startsWith("exampleapp://") ?: false

    fun getAppPath() : String = link?.split("exampleapp://")?.get(1) ?: ""

    fun getCouponCode() : String = link?.split("coupon://")?.get(1) ?: ""

    fun isWebLink() : Boolean = link?.startsWith("http://") ?: false || link?.startsWith("https://") ?: false

    fun hasApiLink(): Boolean = link?.startsWith("api://") ?: false

    companion object {
        fun createDismissAction() : BannerAction {
            return BannerAction("DISMISS", "#303030", null, 1)
        }
    }
}
