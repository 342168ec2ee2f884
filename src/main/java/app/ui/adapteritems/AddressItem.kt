/*
 * Turns an AddressResponse into a FlexibleAdapter row with picture, street line, city line and a
 * default-address check mark. The item only holds the address, creates its view holder, and passes
 * the address to bindAddress on each bind. Equality and hashing follow the address, so two items
 * with equal addresses count as the same row.
 */
package app.ui.adapteritems

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding
import app.bindingadapters.setViewTransitionName
import com.valbenex.app.R
import app.media2.loadFromUrl
import com.lorvinix.valbenex.service.response.address.AddressResponse
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class AddressItem(val address: AddressResponse) : AbstractFlexibleItem<AddressItem.AddressViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.new_flexibleitem_address

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: AddressViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindAddress(address)
    }

    /**
     * True only for another AddressItem whose address compares equal. Any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? AddressItem)?.address == this.address
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): AddressViewHolder {
        return AddressViewHolder(view, adapter)
    }

    class AddressViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : FlexibleViewHolder(view, adapter) {
        private val binding = ImageTextBinding.bind(view)

        /**
         * Fills every view on each bind, so a recycled holder never keeps the last address's
         * image, text or icon.
         */
        fun bindAddress(address: AddressResponse) {
            binding.imageLeft.loadFromUrl(address.pictureUrl, placeHolder = ContextCompat.getDrawable(itemView.context, R.drawable.placeholder))
            // address_2 is appended after a single space when present. For example, "12 Oak St"
            // and "Unit 4" give "12 Oak St Unit 4", while a null address_2 gives "12 Oak St".
            binding.subtitleText.text = "%s%s".format(address.address, address.address_2?.let { " $it" } ?: "")
            binding.titleText.text = "%s, %s %s".format(address.city, address.state, address.zip)
            // Only an explicit true shows the check. Null is treated like false.
            if (address.isDefault == true) {
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            } else {
                // Clears the end drawable a recycled view may still carry from a default address.
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Equal addresses get the same transition name, because it is built from the address
            // hash.
            itemView.setViewTransitionName(address.hashCode().toString())
        }
    }
}
