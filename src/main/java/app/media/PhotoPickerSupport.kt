/*
 * Reports whether the system photo picker is available, which holds only on Android 13 (API 33)
 * and later.
 */
package app.media

import android.os.Build

object PhotoPickerSupport {

    fun supportsPhotoPicker(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            false
        }
    }
}
