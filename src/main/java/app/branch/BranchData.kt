/*
 * Holds link-session data that Gson parses from JSON, with each property bound to a JSON key
 * through @SerializedName. Every property defaults to false or null, so a key missing from the
 * payload leaves that default. deepLinkId is derived on each read and chooses giftCode or
 * deepLinkTargetValue depending on deepLinkPath.
 */
package app.branch

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a parameterless constructor.
 * Because the properties are var, they can be set after construction.
 */
data class BranchData(
    @SerializedName("+clicked_branch_link")
    var clickedBranchLink: Boolean = false,

    @SerializedName("code")
    var signupCode: String? = null,

    @SerializedName("referralAmount")
    var referralAmount: String? = null,

    @SerializedName("web_anonymous_id")
    var webAnonymousId: String? = null,

    @SerializedName("+is_first_session")
    var isFirstSession: Boolean? = null,

    @SerializedName("~referring_link")
    var appLink: String? = null,

    @SerializedName("http_referrer")
    var httpReferrer: String? = null,

    @SerializedName("vuid")
    var vuid: String? = null,

    @SerializedName("deeplink_service_name")
    var deepLinkPath: String? = null,

    @SerializedName("deeplink_target_value")
    var deepLinkTargetValue: String? = null,

    @SerializedName("gift_code")
    var giftCode: String? = null
) {
    /** The gift code for "referral" links, otherwise the deep link target value. */
    val deepLinkId: String?
        get() = if (deepLinkPath == "referral") giftCode else deepLinkTargetValue

    /**
     * Lists every stored property except appLink. The derived deepLinkId is left out too.
     */
    override fun toString(): String =
        "BranchInfo(hasCLickedBranchLink=$clickedBranchLink, refCode=$signupCode, referalAmount=$referralAmount, webAnonymousId=" +
                "$webAnonymousId, isFirstSession=$isFirstSession, httpReferrer=$httpReferrer, vuid=$vuid, deepLinkData=$deepLinkPath" +
                ", targetValue=$deepLinkTargetValue, giftcode=$giftCode)"
}
