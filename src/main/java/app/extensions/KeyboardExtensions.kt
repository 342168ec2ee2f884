/*
 * Hides or shows the soft keyboard through InputMethodManager and, after a hide request, can run a
 * callback in a given lifecycle scope.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope

fun View.hideViewKeyboard(scope: LifecycleCoroutineScope? = null, callback: (() -> Unit)? = null) {
    if(context != null) {
        val inputMethodManager = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        // The callback only runs when a scope is passed; after hiding it goes through
        // delayedLaunch with 200, while the else branch waits for the resumed state instead.
        scope?.delayedLaunch(200) { callback?.invoke() }
    } else {
        scope?.launchWhenResumed { callback?.invoke() }
    }
}

fun View.showViewKeyboard() {
    context?.run {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this@showViewKeyboard, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun ComponentActivity.hideActivityKeyboard(scope: LifecycleCoroutineScope? = null, callback: (() -> Unit)? = null) {
    if(currentFocus != null) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        // Clearing focus after hiding leaves no focused view, so a later call takes the else
        // branch.
        currentFocus?.clearFocus()
        scope?.delayedLaunch(200) { callback?.invoke() }
    } else {
        scope?.launchWhenResumed { callback?.invoke() }
    }
}
