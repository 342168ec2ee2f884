package melrorix

import c8.c_2

/**
 * selected stays null when absent; the mapper then treats it as false.
 */
data class LawnSizeResponse(
    @c_2("id")
    val id: Int = 0,
    @c_2("value")
    val value: String = "",
    @c_2("selected")
    val isSelected: Boolean? = null
)
