package banner2

import c8.c_2

/**
 * Every field may be null, so callers check before use.
 */
data class BannerUIModel (
    @c_2("id")
    var bannerID: String? = null,
    @c_2("text")
    var text: String? = null,
    @c_2("icon")
    var icon: String? = null,
    @c_2("style")
    var bannerUIStyle: BannerUIStyle? = null,
    @c_2("actions")
    var actions: List<BannerAction>? = null
)
