package app.extensions

import android.content.res.Resources
import android.util.TypedValue

/** [dp] density-independent pixels in pixels, by the device's display metrics. */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
