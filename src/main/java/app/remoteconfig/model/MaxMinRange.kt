/*
 * Gson model of an integer range read from the keys max and min, which MelrorixConfig uses for
 * hours and beds.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class MaxMinRange(
    @SerializedName("max") val max:Int,
    @SerializedName("min") val min:Int
) {
    override fun toString(): String {
        return "MaxMinFromFirebase(max=$max, min=$min)"
    }
}
