/*
 * Shows a promo row with a dismiss image and a button that opens a fixed web page in a Custom Tab.
 * The dismiss callback passes from the item to its view holder, and each bind wires both click
 * listeners. Identity rests only on variant, so promos with the same variant are equal whatever
 * callback they carry.
 */
package app.ui.adapteritems

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonImageTextBinding
import com.valbenex.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class PromoItem(
    private val variant: Int = 1,
    private val onDismissClicked: () -> Unit
) : AbstractFlexibleItem<PromoItem.PromoViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.promo_layout

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: PromoViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindClicks()
    }

    override fun equals(other: Any?): Boolean {
        // Compares variant alone, so a promo with a different dismiss callback but the same
        // variant counts as equal.
        return (other as? PromoItem)?.variant == this.variant
    }

    override fun hashCode(): Int {
        return variant
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): PromoViewHolder {
        return PromoViewHolder(view, adapter, onDismissClicked)
    }

    class PromoViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, private val onDismissClicked: () -> Unit) : FlexibleViewHolder(view, adapter) {
        private val binding = ButtonImageTextBinding.bind(view)

        /**
         * Runs on every bind and replaces the listeners each time, so a recycled holder always
         * calls this item's callback.
         */
        fun bindClicks() {
            binding.image.setOnClickListener(::onDismissClick)
            binding.button.setOnClickListener(::onLinkClick)
        }

        private fun onDismissClick(view: View) {
            onDismissClicked()
        }

        /**
         * Opens the page in a Custom Tab from the row's context rather than in an in-app view.
         */
        private fun onLinkClick(view: View) {
            CustomTabsIntent.Builder().build().launchUrl(itemView.context,
                Uri.parse("https://www.company.example/property-manager-hoa-realtor-lawn-and-snow-services/"))
        }
    }
}
