package snackbar

import android.view.View

/** Java-style entry point to [showSnackbar]. */
object SnackbarUtils {
    fun show(view: View, message: String) = view.showSnackbar(message)
}
