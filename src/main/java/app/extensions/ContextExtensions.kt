/*
 * Context and Fragment helpers: opening a URI through a view intent, reading colors, drawables and
 * fonts through the androidx compat classes, handling back presses, and showing toasts, which
 * openUri uses when no app can handle the intent.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 *  Open given uri in a compatible app.
 *  If no apps found, show Toast message.
 */
fun Context.openUri(uri: Uri) {
    Intent(Intent.ACTION_VIEW, uri).run {
        // resolveActivity checks for a matching activity first, so startActivity is only called
        // when one exists rather than throwing ActivityNotFoundException.
        if (resolveActivity(packageManager) != null) startActivity(this)
        else showToast("No app to perform this action")
    }
}

@ColorInt
fun Context.getColorValue(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableValue(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.getFontValue(@FontRes fontRes: Int) = ResourcesCompat.getFont(this, fontRes)

/**
 *  Executes given callback on back press
 */
fun Fragment.addBackPressAction(action: () -> Unit) =
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled and tied to viewLifecycleOwner, so it is removed
                // when the fragment's view is destroyed; calling this before the view exists
                // throws.
                override fun handleOnBackPressed() {
                    action()
                }
            })


fun Context.showToast(message: String, isLong: Boolean = false) {
    Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToast(message: String, isLong: Boolean = false) {
    // When the fragment is not attached, context is null and no toast is shown.
    context?.let {
        Toast.makeText(it, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
