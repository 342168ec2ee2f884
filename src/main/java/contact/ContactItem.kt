/*
 * List row for one contact, placed under an optional ContactHeaderItem section and filterable by
 * name. The item wraps a ContactInfo: equality and hash follow it, bindViewHolder passes it to the
 * holder, and the holder renders the name, the number and a checked or unchecked icon from the
 * info's selected state. The bound info is also tagged onto the row view.
 */
package contact

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.ContactBinding
import app.contact.ContactInfo

class ContactItem(val contactInfo: ContactInfo, header: ContactHeaderItem?) :
    eu.davidea.flexibleadapter.items.AbstractSectionableItem<ContactItem.ContactViewHolder, ContactHeaderItem>(header), eu.davidea.flexibleadapter.items.IFilterable<String> {
    override fun equals(other: Any?): Boolean {
        return (other as? ContactItem)?.contactInfo == contactInfo
    }

    override fun hashCode(): Int {
        return contactInfo.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.contact_layout
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: ContactViewHolder?,
        position: Int, payloads: MutableList<Any>?
    ) {
        holder?.bind(contactInfo)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): ContactViewHolder {
        return ContactViewHolder(
            view, adapter
        )
    }

    /**
     * Case-insensitive match on only the start or end of the name: "an" matches "Anna" and "Dan"
     * but not "Hank"; a null constraint or a null name never matches.
     */
    override fun filter(constraint: String?): Boolean {
        if (constraint == null) return false;
        return (contactInfo.name?.startsWith(constraint, true) == true
                || contactInfo.name?.endsWith(constraint, true) == true)
    }

    class ContactViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = ContactBinding.bind(view)
        override fun onClick(v: View?) {
            super.onClick(v)
        }

        fun bind(contactInfo: ContactInfo) {
            binding.name.text = contactInfo.name
            binding.number.text = contactInfo.number
            // The icon reflects isSelected only at bind time, so a selection change shows only
            // after the row is bound again.
            binding.icon.setImageResource(if(contactInfo.isSelected())  R.drawable.checked_icon else R.drawable.unchecked_icon)
            // Stores the ContactInfo on the root view under R.id.tag_key, so code that holds only
            // the view can read back which contact it shows.
            binding.root.setTag(R.id.tag_key,contactInfo)
        }
    }
}
