/*
 * Pairs a replaceable drawable with the callback kept alongside it.
 */
package app.ui.style

import android.graphics.drawable.Drawable

data class DrawableViewData constructor(
    var drawable: Drawable,
    private val callback: Drawable.Callback
)
