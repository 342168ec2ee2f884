package decoration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The divider drawn between the rows of a vertical list (the invite screen's contacts).
 */
class SpaceItemDecoration(private val context: Context) : DividerItemDecoration(context, VERTICAL) {

    /** Draws [drawable] between the rows. */
    fun withDrawable(@DrawableRes drawable: Int): SpaceItemDecoration {
        ContextCompat.getDrawable(context, drawable)?.let { setDrawable(it) }
        return this
    }
}
