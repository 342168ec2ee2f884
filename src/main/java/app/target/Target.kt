package app.target

import android.graphics.drawable.Drawable

/**
 * Receives the drawable of an image load.
 */
interface Target {
    fun onSuccess(result: Drawable) {}

    fun onError(error: Drawable?) {}
}
