/*
 * Gson model that pairs an hours range and a beds range, each a MaxMinRange, with a title string
 * for the add-on.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class MelrorixConfig(
    @SerializedName("hours") val hours: MaxMinRange,
    @SerializedName("beds") val beds: MaxMinRange,
    @SerializedName("addonTitle") val addonTitle: String
) {
    override fun toString(): String {
        return "MelrorixConfigFromFirebase(hours=$hours, beds=$beds, addonTitle=$addonTitle)"
    }
}
