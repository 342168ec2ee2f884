/*
 * Gson model of one lawn-size choice: id, label and an optional selected flag.
 */
package melrorix

import com.google.gson.annotations.SerializedName

data class LawnSizeResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("value")
    val value: String = "",
    @SerializedName("selected")
    val isSelected: Boolean? = null
)
