package style

import android.content.res.ColorStateList
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.valbenex.app.R

/**
 * Shows the button as the enabled primary action, tinted with the primary colour.
 */
fun MaterialButton.setPrimary() {
    isEnabled = true
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
}

/**
 * Shows the button as disabled, with its corners rounded by the given dimension.
 */
fun MaterialButton.setDisabled(@DimenRes cornerRadiusRes: Int) {
    isEnabled = false
    cornerRadius = resources.getDimensionPixelSize(cornerRadiusRes)
}
