/*
 * Text with an optional color resource and size, which applyTo copies onto a TextView; a null
 * color or size leaves the view's own value.
 */
package app.funnel.model2

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.resources2.DimensionIds

class StyledText(
    val text: String,
    @ColorRes val color: Int? = null,
    val textSize: Int? = null
) {
    fun applyTo(textView: TextView) {
        textView.text = text
        color?.let { textView.setTextColor(ContextCompat.getColorStateList(textView.context, it)) }

        // The size multiplies the spacingLargeRes dimension in pixels, so 14 gives fourteen times
        // that dimension.
        textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()*textView.context.resources.getDimension(DimensionIds.spacingLargeRes)) }
    }
}
