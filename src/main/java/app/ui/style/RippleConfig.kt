/*
 * Holds ripple settings: an enabled flag, a color or color state list, and fade durations, which
 * default to 150.
 */
package app.ui.style

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Ripple configuration for background touch feedback of the View.
 */
class RippleConfig {
    private var enabled: Boolean = true

    @ColorInt
    var color: Int = Color.TRANSPARENT
        private set

    /**
     * Keeps the JVM getter named getColorStateList for Java callers.
     */
    @get:JvmName(name = "getColorStateList")
    var colorStateList: ColorStateList? = null
        private set

    var fadeInDuration: Long = 150

    var fadeOutDuration: Long = 150
}
