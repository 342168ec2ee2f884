package app.ui.adapteritems

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonImageTextBinding
import com.valbenex.app.R
import adapters.ItemAdapter
import items.BaseListAdapter
import items.ListItem
import holders.BaseViewHolder

class PromoItem(
    private val variant: Int = 1,
    private val onDismissClicked: () -> Unit
) : BaseListAdapter<PromoItem.PromoViewHolder>() {

    override val layoutId: Int
        get() = R.layout.promo_layout

    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?, holder: PromoViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindClicks()
    }

    /**
     * Only variant takes part in equality. Two promos of the same variant are equal even with
     * different dismiss callbacks.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PromoItem)?.variant == this.variant
    }

    override fun hashCode(): Int {
        return variant
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): PromoViewHolder {
        return PromoViewHolder(view, adapter, onDismissClicked)
    }

    /**
     * The dismiss callback is fixed when the holder is created. Binding only re-attaches
     * listeners.
     */
    class PromoViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>, private val onDismissClicked: () -> Unit) : BaseViewHolder(view, adapter) {
        private val binding = ButtonImageTextBinding.bind(view)

        fun bindClicks() {
            binding.image.setOnClickListener(::onDismissClick)
            binding.button.setOnClickListener(::onLinkClick)
        }

        /**
         * The unused view parameter lets this function be passed as a click-listener reference.
         */
        private fun onDismissClick(view: View) {
            onDismissClicked()
        }

        private fun onLinkClick(view: View) {
            // Opens a fixed page in a Custom Tab, using the item view's context.
            CustomTabsIntent.Builder().build().launchUrl(itemView.context,
                Uri.parse("https://www.company.example/property-manager-hoa-realtor-lawn-and-snow-services/"))
        }
    }
}
