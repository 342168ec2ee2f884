/*
 * Shows one add-on response as a FlexibleAdapter row with its price, name and an on/off switch.
 * The item supplies the layout and creates the holder with the change callback. On each bind, the
 * holder fills the row from the response. Flipping the switch writes the new state into that same
 * response object and then reports it with the row's adapter position. Equality and hashing use
 * only the wrapped response.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.SwitchRowBinding
import app.media2.PriceFormatter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import com.lorvinix.valbenex.service.response.active.AddonResponse

class AddonItem(
    val value: AddonResponse,
    private val onAddOnChanged: (AddonResponse, Int) -> Unit
) : AbstractFlexibleItem<AddonItem.AddonViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.switch_row

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddonViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindAddon(value)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): AddonViewHolder {
        return AddonViewHolder(view, adapter, onAddOnChanged)
    }

    override fun equals(other: Any?): Boolean {
        return other is AddonItem && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    class AddonViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val onAddOnChanged: (AddonResponse, Int) -> Unit
    ) : FlexibleViewHolder(view, adapter) {
        private val binding = SwitchRowBinding.bind(view)
        fun bindAddon(addon: AddonResponse) {
            binding.valueText.text = addon.price?.let { PriceFormatter.format(it) }
            binding.labelText.text = addon.name
            // The old listener is cleared before isChecked is set below, so rebinding a recycled
            // row does not fire the previous add-on's callback.
            binding.switchAddons.setOnCheckedChangeListener(null)

            // Ids 301 to 303 inclusive hide the switch; e.g. id 302 is hidden and 304 shows it.
            binding.switchAddons.visibility =
                if (addon.id in 301..303) View.GONE else View.VISIBLE
            binding.switchAddons.isChecked = addon.isAdded

            binding.switchAddons.setOnCheckedChangeListener { _, isChecked ->
                addon.isAdded = isChecked
                onAddOnChanged.invoke(addon, absoluteAdapterPosition)
            }
        }
    }
}
