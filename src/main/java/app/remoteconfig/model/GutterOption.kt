package app.remoteconfig.model

import c8.c_2

/**
 * isCustom is nullable, so a missing value stays null, not false.
 */
data class GutterOption(
    @c_2("name") val name: String,
    @c_2("id") val id: Int,
    @c_2("isCustom") val isCustom: Boolean?
) {
    override fun toString(): String {
        return "GutterConfigNameValue(name=$name, id=$id, isCustom=$isCustom)"
    }
}
