/*
 * Embeds a whole child list as one row of a FlexibleAdapter list. bindViewHolder hands the stored
 * ListData to the holder. The holder's bind gives the inner RecyclerView a new FlexibleAdapter
 * over data.items each time.
 */
package app.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds
import app.generated.ResourceIds

class NestedListItem(private val data: ListData) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<NestedListItem.NestedListViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_nested_list

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: NestedListViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bind(data)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        NestedListViewHolder(view, adapter)

    /**
     * Equality and hash follow ListData only, so two rows wrapping equal data are one item to the
     * adapter.
     */
    override fun equals(other: Any?) = (other as? NestedListItem)?.data == data
    override fun hashCode() = data.hashCode()
    class NestedListViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val recyclerView = itemView.findViewById<RecyclerView>(ResourceIds.nested_recycler_view)
        fun bind(data: ListData) {
            // A new adapter is created on every bind rather than updated, so the inner list's
            // adapter state is not carried over from an earlier bind of the same view.
            recyclerView.adapter = eu.davidea.flexibleadapter.FlexibleAdapter(data.items)
        }
    }
}
