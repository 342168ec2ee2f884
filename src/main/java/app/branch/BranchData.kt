package app.branch

import c8.c_2

/**
 * Every field has a default, so an instance can be built empty and filled field by field.
 */
data class BranchData(
    @c_2("+clicked_branch_link")
    var clickedBranchLink: Boolean = false,

    @c_2("code")
    var refCode: String? = null,

    @c_2("referralAmount")
    var referralAmount: String? = null,

    @c_2("web_anonymous_id")
    var webAnonymousId: String? = null,

    @c_2("+is_first_session")
    var firstSession: Boolean? = null,

    @c_2("http_referrer")
    var httpReferrer: String? = null,

    @c_2("vuid")
    var vuid: String? = null,

    @c_2("deeplink_service_name")
    var deepLinkServiceName: String? = null,

    @c_2("deeplink_target_value")
    var deepLinkTargetValue: String? = null,

    @c_2("gift_code")
    var giftCode: String? = null
) {
    /** The gift code for "referral" links, otherwise the deep link target value. */
    val effectiveTargetValue: String?
        get() = if (deepLinkServiceName == "referral") giftCode else deepLinkTargetValue

    /**
     * Prints every field, including the referral and gift codes.
     */
    override fun toString(): String =
        "BranchInfo(hasCLickedBranchLink=$clickedBranchLink, refCode=$refCode, referalAmount=$referralAmount, webAnonymousId=" +
                "$webAnonymousId, isFirstSession=$firstSession, httpReferrer=$httpReferrer, vuid=$vuid, deepLinkData=$deepLinkServiceName" +
                ", targetValue=$deepLinkTargetValue, giftcode=$giftCode)"
}
