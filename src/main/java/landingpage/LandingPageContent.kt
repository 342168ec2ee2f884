/*
 * Models the landing page as parsed by Gson: text fields, included items, and the list read from
 * the serviceDetails key into linkItems.
 */
package landingpage

import com.valbenex.app.R
import com.google.gson.annotations.SerializedName

data class LandingPageContent(
    @SerializedName("headerText") val headerText: String,
    @SerializedName("description") val description: String,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("descriptionLong") val descriptionLong: String,
    @SerializedName("footerText") val footerText: String,
    @SerializedName("headerImageKey") val headerImageKey: String,
    @SerializedName("includes") val includes: List<LandingPageIncludes>,
    @SerializedName("serviceDetails") val linkItems: List<LandingPageLink>
) {
    /**
     * Both branches give bg_lawn_care, so every header key, known or not, yields the same
     * drawable.
     */
    val headerImageResId: Int
        get() = when (headerImageKey) {
            "valbenex_details_header" -> R.drawable.bg_lawn_care
            else -> R.drawable.bg_lawn_care
        }
}
