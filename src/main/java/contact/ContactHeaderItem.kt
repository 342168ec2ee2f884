/*
 * Header row for a sectioned contact list in FlexibleAdapter, showing the text of a
 * ContactHeaderInfo. Identity rests on the wrapped info, so two headers built from equal info
 * count as the same item, and the view holder only fills in a single label.
 */
package contact

import android.view.View
import com.valbenex.app.R
import app.binding2.SingleTextBinding2
import app.contact.ContactHeaderInfo

class ContactHeaderItem(val contactHeaderInfo: ContactHeaderInfo) : eu.davidea.flexibleadapter.items.AbstractHeaderItem<ContactHeaderItem.ContactHeaderViewHolder>() {
    /**
     * equals and hashCode both delegate to contactHeaderInfo, which keeps them consistent with
     * each other.
     */
    override fun equals(other: Any?): Boolean {
        return contactHeaderInfo ==( other as? ContactHeaderItem)?.contactHeaderInfo
    }

    override fun hashCode(): Int {
        return contactHeaderInfo.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.contact_header_layout

    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?,
        holder: ContactHeaderViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bind(contactHeaderInfo)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>): ContactHeaderViewHolder {
        return ContactHeaderViewHolder(
            view, adapter
        )
    }
    /**
     * The third constructor argument flags this holder as a sticky header for FlexibleViewHolder.
     */
    class ContactHeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.FlexibleViewHolder(view,adapter,true){
        private val binding = SingleTextBinding2.bind(view)
        fun bind(contactInfo: ContactHeaderInfo) {
            binding.label?.text = contactInfo.text
        }


    }
}
