package app.landingpage

import c8.SerializedName

/**
 * name may be null, but url is declared non-null.
 */
class NamedLink(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String
)
