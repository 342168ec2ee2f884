package app.remoteconfig.model

import c8.c_2

/**
 * hours and beds are both MaxMinRange. addonTitle is non-null.
 */
data class MelrorixConfig(
    @c_2("hours") val hours: MaxMinRange,
    @c_2("beds") val beds: MaxMinRange,
    @c_2("addonTitle") val addonTitle: String
) {
    override fun toString(): String {
        return "MelrorixConfigFromFirebase(hours=$hours, beds=$beds, addonTitle=$addonTitle)"
    }
}
