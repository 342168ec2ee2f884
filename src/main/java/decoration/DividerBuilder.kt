package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider drawn between the rows of a vertical list (the theme's list divider).
 */
class DividerBuilder(private val context: Context) {
    fun build(): RecyclerView.ItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
