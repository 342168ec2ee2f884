package app.ui.style

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/**
 * Style attributes of a view: dimension and color resources, a color value and a state set.
 */
open class ThemeAttributes : BaseStyleData() {

    @DimenRes
    var widthRes: Int? = null
        private set

    @DimenRes
    var heightRes: Int? = null
        /**
         * Unlike the other fields, subclasses may also set the height.
         */
        protected set

    @ColorInt
    var colorValue: Int? = null
        private set

    @ColorRes
    var colorResId: Int? = null
        private set

    var states: IntArray? = null

    /**
     * -1 means no style or theme is set; these two are never null.
     */
    var styleRes: Int = - 1
        private set

    var themeRes: Int = - 1
        private set
}
