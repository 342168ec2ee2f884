/*
 * Shows an OrderRecyclerViewHeader as a FlexibleAdapter row with a title and a subtitle.
 * createViewHolder finds both text views once per holder, and bindViewHolder passes this item's
 * header to bind on each binding. Items are equal, and hash alike, when their wrapped headers are
 * equal.
 */
package app.listitems

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class OrderRecyclerViewHeaderItem(
    private val orderRecyclerViewHeader: OrderRecyclerViewHeader,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<OrderRecyclerViewHeaderItem.OrderRecyclerViewHeaderViewHolder>() {
    class OrderRecyclerViewHeaderViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        /**
         * Both lookups run once, when the holder is created, not on each bind.
         */
        private val titleView = view.findViewById<TextView>(app.generated.ResourceIds.headerTitle)
        private val subTitleView = view.findViewById<TextView>(app.generated.ResourceIds.headerSubTitle)

        fun bind(orderRecyclerViewHeader: OrderRecyclerViewHeader) {
            titleView.text = orderRecyclerViewHeader.title
            // A null, empty or whitespace-only subtitle hides the view; for example, " " hides it.
            // Visibility and text are set on every bind, so a recycled holder does not keep a
            // prior row's subtitle.
            subTitleView.isVisible = !orderRecyclerViewHeader.subTitle.isNullOrBlank()
            subTitleView.text = orderRecyclerViewHeader.subTitle
        }
    }

    override fun equals(other: Any?): Boolean =
        (other as? OrderRecyclerViewHeaderItem)?.let {
            it.orderRecyclerViewHeader as OrderRecyclerViewHeader == orderRecyclerViewHeader
        } ?: false

    override fun hashCode(): Int = orderRecyclerViewHeader.hashCode()

    override fun getLayoutRes(): Int = app.generated.MixedIds.orderRecyclerViewHeaderItem

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderRecyclerViewHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(
            orderRecyclerViewHeader
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): OrderRecyclerViewHeaderViewHolder {
        return OrderRecyclerViewHeaderViewHolder(
            view,
            adapter
        )
    }
}
