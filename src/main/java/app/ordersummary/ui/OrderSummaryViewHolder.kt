/*
 * Fills one order summary row: the name, a price whose sign and color depend on the line's id or
 * name, an optional formatted description, the delete button and the selection icon.
 */
package app.ordersummary.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderSummaryItemBinding
import app.order.summary.OrderSummaryDetail
import com.valbenex.app.R
import app.media2.PriceFormatter
import app.media2.toFormattedText
import java.util.Locale

class OrderSummaryViewHolder(
    private val binding: OrderSummaryItemBinding,
    private val onItemClicked: (OrderSummaryDetail) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        orderSummaryDetail: OrderSummaryDetail,
        showActions: Boolean,
    ) {
        binding.apply {
            nameText.text = orderSummaryDetail.name
            // Id 3000 always shows green with a minus sign, whatever the price's sign.
            if (orderSummaryDetail.id?.toInt() == 3000) {
                priceText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_green))
                descriptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_green))
                priceText.text = "-$${orderSummaryDetail.price?.let { PriceFormatter.formatPrice(it.toFloat()) }}"
            } else {
                // A line named credits, in any letter case, is green; the minus is added only for
                // a price above 0, so 5 shows with a minus, while 0, a negative or a null price
                // shows without one.
                if(orderSummaryDetail.name?.lowercase(Locale.getDefault()) == "credits") {
                    priceText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_green))
                    descriptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_green))
                    priceText.text = if((orderSummaryDetail.price?.toFloat() ?: 0f) > 0f){
                        "-$${orderSummaryDetail.price?.let { PriceFormatter.formatPrice(it.toFloat()) }}"
                    } else {
                        "$${orderSummaryDetail.price?.let { PriceFormatter.formatPrice(it.toFloat()) }}"
                    }
                } else{
                    // Colors are set in every branch because recycled holders would otherwise keep
                    // the green of a previous line.
                    priceText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_black))
                    descriptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.base_black))
                    priceText.text = "$${orderSummaryDetail.price?.let { PriceFormatter.formatPrice(it.toFloat()) }}"
                }
            }
            if (!orderSummaryDetail.description.isNullOrBlank()) {
                descriptionText.isVisible = true
                descriptionText.text = orderSummaryDetail.description.toFormattedText()
            } else {
                descriptionText.isVisible = false
            }
            // The delete button needs both the shared flag and an id; lines without an id never
            // show it.
            if (showActions) {
                deleteButton.isVisible = orderSummaryDetail.id != null
            } else {
                deleteButton.isVisible = false
            }
            // The listener is replaced on each bind so a click reports the line now bound, not an
            // earlier one.
            deleteButton.setOnClickListener {
                onItemClicked(orderSummaryDetail)
            }

            selectedIcon.isVisible = orderSummaryDetail.selected
        }
    }
}
