/*
 * Banner contents mapped by Gson: id, text, icon, style and action list. Each field is nullable
 * and defaults to null.
 */
package banner2

import com.google.gson.annotations.SerializedName

data class BannerUIModel (
    @SerializedName("id")
    var bannerID: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("style")
    var bannerUIStyle: BannerUIStyle? = null,
    @SerializedName("actions")
    var actions: List<BannerAction>? = null
)
