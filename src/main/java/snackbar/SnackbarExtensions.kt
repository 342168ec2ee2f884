package snackbar

import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows message in a long Snackbar anchored to this view.
 */
fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Shows message in a long Snackbar with a red background, for errors.
 */
fun View.showErrorSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        .setBackgroundTint(Color.RED)
        .show()
}
