/*
 * Shows a GeneralAddon as a list row with a price, name, description and quantity stepper. The
 * item hands onQuantityChanged to the holder it creates. bindAddon fills the views and wires two
 * buttons that change userOrderQuantity on the addon object itself. updateQuantity shows the count
 * and reports the addon id and quantity to the listener. Equality and hash code come only from the
 * wrapped addon.
 */
package app.plans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SummaryCardBinding
import com.valbenex.app.R
import app.media2.PriceFormatter
import com.lorvinix.valbenex.service.response.active.GeneralAddon

class GeneralAddonItem(
    private val generalAdOn: GeneralAddon,
    private val onQuantityChanged: (Int?, Int?) -> Unit,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<GeneralAddonItem.GeneralAddonViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other !is GeneralAddonItem) return false
        return other.generalAdOn == this.generalAdOn
    }

    override fun hashCode(): Int {
        return generalAdOn.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.summary_card
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: GeneralAddonViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindAddon(generalAdOn)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
    ): GeneralAddonViewHolder {
        return GeneralAddonViewHolder(view, adapter, onQuantityChanged)
    }


    /**
     * The listener is fixed at construction, so a reused holder keeps reporting to the listener of
     * the item that created it.
     */
    class GeneralAddonViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        private val quantityListener: (Int?, Int?) -> Unit

    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = SummaryCardBinding.bind(view)

        fun bindAddon(addon: GeneralAddon) {
            if (addon.price != null) {
                binding.valueText.visibility = View.VISIBLE
                // Prices use the same dollar-sign formatting as add-on plans, and a null price
                // hides the value text.
                binding.valueText.text = String.format("$%s", PriceFormatter.formatPrice(addon.price.toDouble()))
            } else {
                binding.valueText.visibility = View.GONE
            }

            binding.subtitleText.text = addon.name

            if (addon.description.isNullOrBlank().not()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = addon.description
            } else {
                binding.titleText.visibility = View.GONE
            }

            // This runs on every bind, so the listener hears the current quantity each time the
            // row is bound, not only on clicks.
            updateQuantity(addon)

            // Quantity is capped at the addon's maximum, or 5 when none is given
            binding.arrowIcon.setOnClickListener {
                // With no maximum and a quantity of 5, 6 exceeds 5, so the value stays 5, but
                // updateQuantity still runs and reports 5.
                if (addon.userOrderQuantity + 1 <= (addon.maxOrderQuantity ?: 5)) {
                    addon.userOrderQuantity = addon.userOrderQuantity + 1
                }
                updateQuantity(addon)
            }

            binding.iconView.setOnClickListener {
                // The quantity never drops below zero; at 0 a tap only reports 0 again.
                if (addon.userOrderQuantity - 1 >= 0) {
                    addon.userOrderQuantity = addon.userOrderQuantity - 1
                }
                updateQuantity(addon)
            }
        }

        private fun updateQuantity(addon: GeneralAddon) {
            binding.footerText.setText(addon.userOrderQuantity.toString())
            quantityListener.invoke(addon.id, addon.userOrderQuantity)
        }
    }
}
