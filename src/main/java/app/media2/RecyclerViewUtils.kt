package app.media2

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.generated.DrawableIds

/**
 * RecyclerView helper functions.
 */

object RecyclerViewUtils {

    /**
     * Adds a vertical divider decoration to RecyclerView.
     * Nothing is added if the divider drawable cannot be resolved.
     */
    @JvmStatic
    fun RecyclerView.addDividerDecoration() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be resolved, no decoration is added at all, not even the
        // default divider.
        val drawable = ContextCompat.getDrawable(context, DrawableIds.divider)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Gets a string resource using the context of the holder's item view.
     */
    @JvmStatic
    fun RecyclerView.ViewHolder.getStringFromHolder(@StringRes stringId: Int): String {
        return itemView.context.getString(stringId)
    }

    /**
     * Swaps two items in a mutable list.
     */
    @JvmStatic
    fun <T> MutableList<T>.swapItems(fromPosition: Int, toPosition: Int) {
        // Both positions must be valid indices or this throws IndexOutOfBoundsException. Equal
        // positions leave the list unchanged. No adapter is notified of the swap.
        val temp = this[fromPosition]
        this[fromPosition] = this[toPosition]
        this[toPosition] = temp
    }
}
