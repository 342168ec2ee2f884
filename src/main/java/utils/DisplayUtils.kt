package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Unit conversions for view sizes. */
object DisplayUtils {

    /** [dp] in whole pixels, by [context]'s display metrics (the device's when it is null). */
    fun dpToPx(context: Context?, dp: Int): Int {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }
}
