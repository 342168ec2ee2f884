package utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/** Hides the soft keyboard from a view's window. */
object KeyboardHelper {

    /** Hides the soft keyboard shown for [view]'s window. */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Same as [hideKeyboard]. */
    fun hide(view: View) {
        hideKeyboard(view)
    }

    /** Hides the keyboard each time the user starts dragging [recyclerView]. */
    fun hideOnScroll(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(recyclerView)
                }
            }
        })
    }
}
