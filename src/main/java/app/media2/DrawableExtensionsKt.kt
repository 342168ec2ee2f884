package app.media2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Tints the Drawable with the specified color using SRC_IN blending and returns it for chaining.
 *
 * @param color The ARGB color to apply as a tint.
 * @return This Drawable instance tinted with the provided color.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable = apply {
    // mutate first so the filter stays on this drawable and not on others sharing its state.
    mutate()
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
