package app.vision.model

import com.google.gson.annotations.SerializedName

/**
 * Each field's serialized key comes from its SerializedName annotation.
 */
data class VisionResultUpdate (
    @SerializedName("address_id") val addressId: String,
    @SerializedName("predicted") val predicted: Number,
    @SerializedName("user_selected") val userSelected: Number
)
