/*
 * Hex colours for banner text, background and border. Each has a default that Kotlin callers get
 * when they omit it.
 */
package banner2

import com.google.gson.annotations.SerializedName

data class BannerUIStyle(
    @SerializedName("text_color")
    val textColor: String? = "#ffffff",
    @SerializedName("background_color")
    val backgroundColor: String? = "#f4f4f4",
    @SerializedName("border_color")
    val borderColor: String? = "#ff0000"
) {
}
