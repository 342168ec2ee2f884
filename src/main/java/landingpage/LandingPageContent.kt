package landingpage

import com.valbenex.app.R
import c8.c_2

/**
 * The JSON field "serviceDetails" fills linkItems; the other properties keep their JSON names.
 */
data class LandingPageContent(
    @c_2("headerText") val headerText: String,
    @c_2("description") val description: String,
    @c_2("buttonText") val buttonText: String,
    @c_2("descriptionLong") val descriptionLong: String,
    @c_2("footerText") val footerText: String,
    @c_2("headerImageKey") val headerImageKey: String,
    @c_2("includes") val includes: List<LandingPageIncludes>,
    @c_2("serviceDetails") val linkItems: List<LandingPageLink>
) {
    /**
     * Every key, known or unknown, resolves to bg_lawn_care, so headerImageKey does not change the
     * image.
     */
    val headerImageResId: Int
        get() = when (headerImageKey) {
            "valbenex_details_header" -> R.drawable.bg_lawn_care
            else -> R.drawable.bg_lawn_care
        }
}
