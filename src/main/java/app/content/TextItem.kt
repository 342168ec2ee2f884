/*
 * Shows one TextData's text as a plain row of a FlexibleAdapter list. The adapter inflates the
 * layout and builds a TextViewHolder, which finds its TextView once. Each bind then writes
 * data.text into that TextView.
 */
package app.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds
import app.generated.ResourceIds

class TextItem(private val data: TextData) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TextItem.TextViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_text

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: TextViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The holder may be null; in that case nothing is bound.
        holder?.bind(data)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        TextViewHolder(view, adapter)

    /**
     * Items are equal when their TextData is equal, and the hash comes from the same data, so
     * equals and hashCode stay consistent.
     */
    override fun equals(other: Any?) = (other as? TextItem)?.data == data
    override fun hashCode() = data.hashCode()
    class TextViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        // Found once per holder, when the holder is built, instead of on each bind.
        private val textView = itemView.findViewById<TextView>(ResourceIds.item_text_view)
        fun bind(data: TextData) {
            textView.text = data.text
        }
    }
}
