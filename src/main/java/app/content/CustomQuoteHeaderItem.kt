/*
 * Shows a single title string as a header row in a FlexibleAdapter list. The adapter takes the
 * layout from getLayoutRes and builds a CustomQuoteHeaderViewHolder over the inflated view.
 * bindViewHolder then passes the stored data to that holder, which writes data.title into one
 * TextView.
 */
package app.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds
import app.generated.ResourceIds

class CustomQuoteHeaderItem(private val customQuoteHeaderData: CustomQuoteHeaderData) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<CustomQuoteHeaderItem.CustomQuoteHeaderViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_custom_quote_header

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: CustomQuoteHeaderViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null holder is skipped, so nothing is bound.
        holder?.bind(customQuoteHeaderData)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        CustomQuoteHeaderViewHolder(view, adapter)

    /**
     * Equality and hash follow the wrapped data only, so the adapter treats two items with equal
     * data as the same item.
     */
    override fun equals(other: Any?) = (other as? CustomQuoteHeaderItem)?.customQuoteHeaderData == customQuoteHeaderData
    override fun hashCode() = customQuoteHeaderData.hashCode()
    class CustomQuoteHeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        // Looked up once when the holder is built and reused on every bind.
        private val textView = itemView.findViewById<TextView>(ResourceIds.custom_quote_header_text)
        fun bind(data: CustomQuoteHeaderData) {
            textView.text = data.title
        }
    }
}
