package app.vision.model

import c8.c_2

/**
 * Each field's serialized key comes from its c_2 annotation.
 */
data class VisionResultUpdate (
    @c_2("address_id") val addressId: String,
    @c_2("predicted") val predicted: Number,
    @c_2("user_selected") val userSelected: Number
)
