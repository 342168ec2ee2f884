package app.ui.style

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max

/**
 * An ImageSpan with start and end padding that centers its drawable vertically on the text line.
 */
class PaddedImageSpan constructor(
    drawable: Drawable,
    private var startPadding: Int = 0,
    private var endPadding: Int = 0,
    private val tinted: Boolean
) : ImageSpan(drawable) {

    fun setEndPadding(value: Int) {
        endPadding = value
    }

    fun setStartPadding(value: Int) {
        startPadding = value
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b: Drawable = getDrawable()
        canvas.save()

        // Align the drawable's center with the center of the text between ascent and descent
        val fm: Paint.FontMetricsInt = paint.fontMetricsInt
        // Centers the drawable on the ascent–descent midpoint. With y=100, ascent=-40, descent=10
        // and height 20: 100+10-25-10=75, so it spans 75..95 around the text center 85.
        val transY: Int = y + fm.descent - (fm.descent - fm.ascent) / 2 - b.bounds.height() / 2

        if (startPadding != 0) {
            // Only the start padding moves the drawing; the end padding is just empty width
            // reserved by getSize.
            canvas.translate(x + startPadding, transY.toFloat())
        } else {
            canvas.translate(x, transY.toFloat())
        }

        if (tinted) {
            // The image's alpha follows the text paint's alpha, so it fades together with the
            // text.
            b.alpha = Color.alpha(paint.color)
        }

        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val d: Drawable = getDrawable()
        val rect: Rect = d.bounds

        if (fmi != null) {
            // The line gets the larger of the font height and the drawable height, centered on the font
            val fm: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight: Int = fm.bottom - fm.top
            val drHeight: Int = max(fontHeight, rect.bottom - rect.top)
            val centerY: Int = fm.top + fontHeight / 2

            // Odd heights lose a pixel to integer division: drHeight 21 gives
            // center-10..center+10.
            val top = centerY - drHeight / 2
            val bottom = centerY + drHeight / 2

            fmi.ascent = top
            fmi.descent = bottom
            fmi.top = top
            fmi.bottom = bottom
        }
        // Both paddings are counted so the layout leaves room on either side of the image.
        return rect.width() + startPadding + endPadding
    }
}
