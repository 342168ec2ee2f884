package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.request.Scale

/**
 * Fades [start] out and [end] in over [durationMillis] once it is first drawn; with [fadeStart]
 * false it shows [end] at once.
 */
class CrossfadeDrawable(
    start: Drawable?,
    private val end: Drawable?,
    val scale: Scale,
    val durationMillis: Int,
    fadeStart: Boolean,
    val preferExactIntrinsicSize: Boolean,
) : Drawable(), Drawable.Callback {

    private var start: Drawable? = start?.mutate()
    private var startTimeMillis = 0L
    private var done = !fadeStart
    private var maxAlpha = 255

    init {
        this.start?.callback = this
        end?.callback = this
    }

    override fun draw(canvas: Canvas) {
        if (done) {
            end?.let { it.alpha = maxAlpha; it.draw(canvas) }
            return
        }
        if (startTimeMillis == 0L) startTimeMillis = SystemClock.uptimeMillis()
        val percent = ((SystemClock.uptimeMillis() - startTimeMillis) / durationMillis.toDouble()).coerceIn(0.0, 1.0)
        start?.let { it.alpha = (maxAlpha * (1 - percent)).toInt(); it.draw(canvas) }
        end?.let { it.alpha = (maxAlpha * percent).toInt(); it.draw(canvas) }
        if (percent >= 1.0) {
            done = true
            start = null
        } else {
            invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        maxAlpha = alpha
    }

    override fun getAlpha(): Int = maxAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        start?.colorFilter = colorFilter
        end?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        start?.bounds = bounds
        end?.bounds = bounds
    }

    override fun getIntrinsicWidth(): Int = maxOf(start?.intrinsicWidth ?: -1, end?.intrinsicWidth ?: -1)

    override fun getIntrinsicHeight(): Int = maxOf(start?.intrinsicHeight ?: -1, end?.intrinsicHeight ?: -1)

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = scheduleSelf(what, `when`)

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
}
