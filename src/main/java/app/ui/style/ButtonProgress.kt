package app.ui.style

import androidx.annotation.StringRes
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * Settings of the progress a button shows in place of its label.
 */
class ProgressParams {
    var progressColors: IntArray? = null

    /** Sets the colors the spinner cycles through. */
    fun setColors(colors: IntArray) {
        progressColors = colors
    }
}

/**
 * Replaces the button's label with a spinning indicator configured by [params]; the button stays
 * disabled until [hideProgress] ends the progress.
 */
fun MaterialButton.showProgress(params: ProgressParams.() -> Unit) {
    val config = ProgressParams().apply(params)
    val spinner = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        config.progressColors?.let { setColorSchemeColors(*it) }
        start()
    }
    isEnabled = false
    text = null
    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    icon = spinner
}

/**
 * Ends the progress started by [showProgress]: stops the spinner, shows [textRes] as the label and
 * enables the button again.
 */
fun MaterialButton.hideProgress(@StringRes textRes: Int) {
    (icon as? CircularProgressDrawable)?.stop()
    icon = null
    setText(textRes)
    isEnabled = true
}
