package app.remoteconfig.model

import c8.c_2

/**
 * Nothing here checks that min is not above max.
 */
data class MaxMinRange(
    @c_2("max") val max:Int,
    @c_2("min") val min:Int
) {
    override fun toString(): String {
        return "MaxMinFromFirebase(max=$max, min=$min)"
    }
}
