/*
 * Shows a job's price with accept and decline buttons as one FlexibleAdapter row, and reports the
 * choice through a Boolean callback. The item holds the data and the callback. createViewHolder
 * passes the callback into each new holder, and bindViewHolder pushes the data into that holder.
 * Each bind replaces the holder's earlier click listeners, so a recycled holder never keeps a
 * stale handler.
 */
package app.acceptjob

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.ItemAcceptJobHeaderBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.PriceFormatter
import eu.davidea.viewholders.FlexibleViewHolder

class AcceptJobHeaderItem(private val headerData: AcceptJobHeaderItemData,
                          private val onResult: (Boolean) -> Unit) :
    AbstractFlexibleItem<AcceptJobHeaderItem.AcceptJobHeaderViewHolder>() {

    /**
     * Equality and hashCode use only headerData, so two items with the same price count as equal
     * even when their callbacks differ.
     */
    override fun equals(other: Any?) = (other as? AcceptJobHeaderItem)?.headerData == headerData

    override fun hashCode() = headerData.hashCode()

    override fun getLayoutRes() = R.layout.item_accept_job_header

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: AcceptJobHeaderViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bind(headerData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) = AcceptJobHeaderViewHolder(view, adapter, onResult)

    class AcceptJobHeaderViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val onResult: (Boolean) -> Unit
    ) :
        FlexibleViewHolder(view, adapter) {

        private val binding = ItemAcceptJobHeaderBinding.bind(view)

        fun bind(headerData: AcceptJobHeaderItemData) {
            // A null price leaves the text empty. Otherwise the Number is converted to Float
            // before formatting, so 12 is formatted as 12f and then gets a leading dollar sign.
            binding.priceText.text =
                headerData.price?.let { "\$" + PriceFormatter.format(it.toFloat()) } ?: ""
            // Accept reports true and decline reports false, through the callback given to the
            // item's constructor.
            binding.acceptButton.setOnClickListener { onResult(true) }
            binding.declineButton.setOnClickListener { onResult(false) }
        }
    }
}
