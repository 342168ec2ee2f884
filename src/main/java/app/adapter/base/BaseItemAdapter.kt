package app.adapter.base

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemLongClickListener
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The list adapter of the job details screen: a FlexibleAdapter that keeps whether its image rows
 * open their link, and the listener its owner registers for long presses, which a row's long press reaches.
 */
open class BaseItemAdapter<T : IFlexible<*>>(items: List<T>?, val isOpenUrlRequired: Boolean = false) :
    FlexibleAdapter<T>(items) {

    var clickListener: ItemClickListener? = null

    init {
        // A row's long press goes to the owner's listener, with the row's view.
        mItemLongClickListener = OnItemLongClickListener { position ->
            clickListener?.onItemLongClick(recyclerView?.findViewHolderForAdapterPosition(position)?.itemView, position)
        }
    }

    interface ItemClickListener {
        fun onItemLongClick(view: View?, position: Int): Boolean
    }
}
