package banner2

import c8.c_2

/**
 * Defaults apply only when an argument is omitted; explicit null stays null.
 */
data class BannerUIStyle(
    @c_2("text_color")
    val textColor: String? = "#ffffff",
    @c_2("background_color")
    val backgroundColor: String? = "#f4f4f4",
    @c_2("border_color")
    val borderColor: String? = "#ff0000"
) {
}
