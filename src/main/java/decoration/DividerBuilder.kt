package decoration

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider drawn between the rows of a vertical list (the theme's list divider), by default also
 * under the last row.
 */
class DividerBuilder(private val context: Context) {
    private var showLast = true

    /** Whether the last row gets a divider too. */
    fun showLastDivider(show: Boolean) = apply { showLast = show }

    fun build(): RecyclerView.ItemDecoration = build(0)

    /** The divider, indented on both sides by the dimension [insetRes] (no indent when it is not a dimension). */
    fun build(insetRes: Int): RecyclerView.ItemDecoration {
        val res = context.resources
        val inset = if (insetRes != 0 && res.getResourceTypeName(insetRes) == "dimen") res.getDimensionPixelSize(insetRes) else 0
        return object : DividerItemDecoration(context, VERTICAL) {
            init { drawable?.let { setDrawable(InsetDrawable(it, inset, 0, inset, 0)) } }

            override fun onDraw(c: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // DividerItemDecoration draws under every child; the last row's divider is hidden by clipping it off.
                val last = parent.adapter?.itemCount?.minus(1) ?: -1
                val lastChild = (0 until parent.childCount).map { parent.getChildAt(it) }
                    .firstOrNull { parent.getChildAdapterPosition(it) == last }
                if (showLast || lastChild == null) return super.onDraw(c, parent, state)
                c.save()
                c.clipRect(0, 0, parent.width, lastChild.bottom + lastChild.translationY.toInt())
                super.onDraw(c, parent, state)
                c.restore()
            }
        }
    }
}
