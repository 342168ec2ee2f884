/*
 * Drawable size helper plus a main-thread Handler built on first access.
 */
package app.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal fun Drawable.getIntrinsicSize(): Size {
    // A negative intrinsic dimension means the drawable has no intrinsic size, which maps to
    // Size.Unspecified.
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}

private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

internal val mainHandler get() = mainHandlerLazy.value
