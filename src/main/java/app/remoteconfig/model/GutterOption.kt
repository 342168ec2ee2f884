/*
 * Gson model of one gutter choice: its display name, a numeric id, and an isCustom flag that stays
 * null when the JSON leaves it out.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class GutterOption(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isCustom") val isCustom: Boolean?
) {
    override fun toString(): String {
        return "GutterConfigNameValue(name=$name, id=$id, isCustom=$isCustom)"
    }
}
