/*
 * Describes one included item on the landing page, read by Gson, and turns its image key into a
 * drawable resource.
 */
package landingpage

import com.valbenex.app.R
import com.google.gson.annotations.SerializedName

data class LandingPageIncludes(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageKey") val imageKey: String
) {
    /**
     * Keys must match exactly, case included. An unknown key such as "Local_Blower" falls back to
     * reschedule_rainy_day, the same drawable that real_time_eta gives.
     */
    val imageResId: Int
        get() = when (imageKey) {
            "local_blower" -> R.drawable.fall_lawn_care
            "local_shoveler" -> R.drawable.curbside
            "insured_driver" -> R.drawable.shape_1
            "insured_driver_mowz" -> R.drawable.flyer
            "optional_adons_mowz" -> R.drawable.mobile
            "shovling_options" -> R.drawable.reschedule_known
            "real_time_eta" -> R.drawable.reschedule_rainy_day
            "photo_of_completed_mowz" -> R.drawable.bg_photo_mowz
            "photo_of_completed_job" -> R.drawable.bg_photo_lawncare
            else -> R.drawable.reschedule_rainy_day
        }
}
