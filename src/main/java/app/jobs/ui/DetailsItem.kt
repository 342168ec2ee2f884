package app.jobs.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.core.BaseListAdapter
import app.adapter.core.ListItem
import app.adapter.viewholder.BaseViewHolder
import app.generated.MixedIds
import app.generated.ResourceIds
import app.util.PriceFormatter
import checkout.summary.CheckoutSummaryDetail

/**
 * Read-only row with name and price only. It has no description and no remove action.
 */
class DetailsItem(private val details: CheckoutSummaryDetail) : BaseListAdapter<DetailsItem.DetailsViewHolder>() {

    /**
     * Equality and hash come only from details, so list diffing matches rows by their details.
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

    override fun onBindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: DetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(details)
    }

    override fun createViewHolder(
        view: View,
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>
    ): DetailsViewHolder =
        DetailsViewHolder(
            view,
            adapter
        )

    class DetailsViewHolder(
        view: View,
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>
    ) : BaseViewHolder(view, adapter) {

        private val titleView: TextView = itemView.findViewById(ResourceIds.tvDetailName)
        private val priceView: TextView = itemView.findViewById(ResourceIds.tvDetailPrice)

        fun bind(details: CheckoutSummaryDetail) {
            titleView.text = details.name
            priceView.text =
                details.price?.run { PriceFormatter.format(this) }
        }
    }
}
