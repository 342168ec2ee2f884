/*
 * Presents one add-on as a FlexibleAdapter list item. The item names the row layout, the adapter
 * creates an AddonViewHolder from the inflated view, and bindViewHolder pushes the add-on into
 * that holder's three text views. The holder looks up its views once when it is created and reuses
 * them on every bind.
 */
package app.addon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.media2.formatPrice
import com.lorvinix.valbenex.service.response.active.AddonResponse

class AddonAdapter(
    val addon: AddonResponse
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<AddonAdapter.AddonViewHolder>() {

    /**
     * Two items are equal when their add-ons are equal, which lets the adapter match items across
     * list updates. hashCode uses the same field.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? AddonAdapter)?.addon == this.addon
    }

    override fun hashCode(): Int = addon.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_add_on_layout

    override fun bindViewHolder(
        itemAdapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddonViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(addon = addon)
    }

    override fun createViewHolder(
        view: View,
        itemAdapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ) = AddonViewHolder(view, itemAdapter)

    class AddonViewHolder(
        view: View,
        itemAdapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, itemAdapter) {

        private val nameView: TextView = view.findViewById(R.id.tvAddonName)
        private val descriptionView: TextView = view.findViewById(R.id.tv_description)
        private val priceView: TextView = view.findViewById(R.id.tv_cost)

        fun bind(addon: AddonResponse) {
            nameView.text = addon.name
            descriptionView.text = addon.description
            // With no price the text is set to null, which leaves the view empty.
            priceView.text = addon.price?.formatPrice()
            // A null or empty description hides the view, so it takes no space in the row.
            descriptionView.visibility = if (addon.description.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
