/*
 * Shows one checkout summary detail, its name and formatted price, as a row in a FlexibleAdapter
 * list. The item holds the detail and creates its view holder from the row layout. On each bind,
 * the holder copies the detail's fields into its two text views.
 */
package app.jobs.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.PriceFormatter
import checkout.summary.CheckoutSummaryDetail

class DetailsItem(private val details: CheckoutSummaryDetail) : AbstractFlexibleItem<DetailsItem.DetailsViewHolder>() {

    /**
     * Two items are equal when their details are equal, and hashCode uses the same details, so the
     * adapter treats rows built from equal details as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? DetailsItem)?.run {
            this.details == this@DetailsItem.details
        } ?: false
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun getLayoutRes() = MixedIds.itemDetail

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: DetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(details)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): DetailsViewHolder =
        DetailsViewHolder(
            view,
            adapter
        )

    class DetailsViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        private val titleView: TextView = itemView.findViewById(ResourceIds.tvDetailName)
        private val priceView: TextView = itemView.findViewById(ResourceIds.tvDetailPrice)

        fun bind(details: CheckoutSummaryDetail) {
            titleView.text = details.name
            // A null price skips the formatter and sets null text, which leaves the price view
            // empty.
            priceView.text =
                details.price?.run { PriceFormatter.format(this) }
        }
    }
}
