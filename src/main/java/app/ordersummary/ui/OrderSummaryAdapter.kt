/*
 * Shows a list of order summary lines, one OrderSummaryViewHolder row each, passing every row the
 * click callback and one shared flag for showing actions.
 */
package app.ordersummary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderSummaryItemBinding
import app.order.summary.OrderSummaryDetail

class OrderSummaryAdapter(
    private val orderSummaryDetials: ArrayList<OrderSummaryDetail>,
    private val onItemClicked: (OrderSummaryDetail) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showActions = true

    /**
     * Only changes the flag; rows already on screen keep their delete button until they are bound
     * again, since no notify call is made here.
     */
    fun setActionsVisible(visible: Boolean) {
        showActions = visible
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderSummaryViewHolder(
            OrderSummaryItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            onItemClicked
        )
    }

    override fun getItemCount(): Int = orderSummaryDetials.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OrderSummaryViewHolder)?.bind(orderSummaryDetials[position], showActions)
    }

}
