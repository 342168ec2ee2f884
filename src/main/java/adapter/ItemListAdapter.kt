package adapter

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * FlexibleAdapter for a plain item list: the click listener is set as a property and a whole new
 * list is handed over with [submitList].
 */
class ItemListAdapter<T : IFlexible<*>>(items: List<T>? = null, stableIds: Boolean = false) :
    FlexibleAdapter<T>(items, null, stableIds) {

    var itemClickListener: OnItemClickListener?
        get() = mItemClickListener
        set(value) {
            addListener(value)
        }

    /** Row tap handler as a lambda of (view, position), returning whether the tap was handled. */
    var onItemClick: ((View, Int) -> Boolean)? = null
        set(value) {
            if (value == null && field != null) mItemClickListener = null
            field = value
            value?.let { addListener(OnItemClickListener { view, position -> it(view, position) }) }
        }

    /** Replaces the shown items with [list]. */
    fun submitList(list: List<T>) = updateDataSet(list)
}
