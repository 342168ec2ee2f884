/*
 * Shows one PriceData as a row in a FlexibleAdapter list. The adapter takes the layout from
 * getLayoutRes and makes a PriceViewHolder in createViewHolder. It then calls bindViewHolder,
 * which hands priceData to bindPrice to fill the text.
 */
package price.di

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds
import app.generated.ResourceIds
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.media2.formatPrice

class PriceItem(
    private val priceData: PriceData
) : AbstractFlexibleItem<PriceItem.PriceViewHolder>() {

    /**
     * Equality rests only on priceData, so the adapter treats two items with the same base price
     * as the same item.
     */
    override fun equals(other: Any?): Boolean {
        return other is PriceItem &&
                other.priceData == priceData
    }

    override fun hashCode(): Int {
        return priceData.hashCode()
    }

    override fun getLayoutRes(): Int = MixedIds.priceItem

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PriceViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder binds nothing. payloads are ignored, so every bind redraws the whole row.
        holder?.bindPrice(priceData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) = PriceViewHolder(view, adapter)

    class PriceViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        // The view is looked up once per holder and reused each time the holder is rebound.
        private val priceText = itemView.findViewById<TextView>(ResourceIds.priceText)

        fun bindPrice(data: PriceData) {
            // A null basePrice sets the text to null, which a TextView shows as empty.
            priceText.text = data.basePrice?.formatPrice()
        }
    }
}
