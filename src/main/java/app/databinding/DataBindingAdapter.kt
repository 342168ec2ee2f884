package app.databinding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter.Mode
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The list of an order step: a FlexibleAdapter whose rows come from the view model's items (the
 * "items" binding), with a header row above and a footer row below them. One row is chosen at a
 * time, unless [setLayoutRes] asks for a grid, where several rows can be chosen (the add-ons).
 */
class DataBindingAdapter<T : IFlexible<*>> : FlexibleAdapter<T>(null, null, true) {

    /** Hears taps on the rows. */
    var itemClickListener: OnItemClickListener? = null
        set(value) {
            field?.let { removeListener(it) }
            field = value
            value?.let { addListener(it) }
        }

    private var spanCount = 1

    init {
        mode = Mode.SINGLE
    }

    /** Lays the rows out in [spanCount] columns (0 or 1: one column). */
    fun setLayoutRes(spanCount: Int) {
        this.spanCount = maxOf(spanCount, 1)
        mode = if (this.spanCount > 1) Mode.MULTI else Mode.SINGLE
    }

    fun addHeader(item: T) = addScrollableHeader(item)

    fun addFooter(item: T) = addScrollableFooter(item)

    /** The header rows above the list (its scrollable headers), which a step's positions leave out. */
    @Suppress("UNCHECKED_CAST")
    override fun getHeaderItems(): MutableList<IHeader<FlexibleViewHolder?>?> =
        scrollableHeaders as MutableList<IHeader<FlexibleViewHolder?>?>

    /** Marks the row at [position] chosen; false when it can't be. */
    fun select(position: Int): Boolean {
        if (!isSelectable(position)) return false
        addSelection(position)
        notifyItemChanged(position)
        return true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = if (spanCount > 1) {
            GridLayoutManager(recyclerView.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The header and the footer take the whole width.
                    override fun getSpanSize(position: Int): Int =
                        if (isScrollableHeaderOrFooter(getItem(position))) spanCount else 1
                }
            }
        } else {
            LinearLayoutManager(recyclerView.context)
        }
    }
}
