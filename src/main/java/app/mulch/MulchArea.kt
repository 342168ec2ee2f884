/*
 * Gson maps only width and length; fillArea multiplies them, so 10 by 12 gives "120sq. ft. to
 * fill".
 */
package app.mulch

import com.google.gson.annotations.SerializedName

data class MulchArea(
    @SerializedName("width")
    private val width: Int,
    @SerializedName("length")
    private val length: Int,
    @Transient
    val id: Int,
    @Transient
    val imageResource: Int
) {
    fun fillArea(): String = "${width * length}sq. ft. to fill"
    fun dimensionsLabel(): String = "$width X $length ft."
}
