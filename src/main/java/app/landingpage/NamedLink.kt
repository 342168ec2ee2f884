/*
 * Gson-mapped link in which the name may be null and the url is declared non-null.
 */
package app.landingpage

import com.google.gson.annotations.SerializedName

class NamedLink(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String
)
