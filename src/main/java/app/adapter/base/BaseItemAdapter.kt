package app.adapter.base

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The list adapter of the job details screen: a FlexibleAdapter that keeps whether its image rows
 * open their link, and the listener its owner registers for long presses.
 */
open class BaseItemAdapter<T : IFlexible<*>>(items: List<T>?, val isOpenUrlRequired: Boolean = false) :
    FlexibleAdapter<T>(items) {

    var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemLongClick(view: View?, position: Int): Boolean
    }
}
