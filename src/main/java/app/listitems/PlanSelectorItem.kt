/*
 * Shows a PlanSelectorUi as a FlexibleAdapter row holding a single button labelled with
 * displayInfo. A tap on the button is routed through the holder's FlexibleViewHolder onClick with
 * the row view, the same handler used for row clicks. The plan id is not shown; it stays on the
 * item in the public selectorUi, where a click handler can read it.
 */
package app.listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

class PlanSelectorItem(
    /** The wrapped data, including the id, which the button does not show. */
    val selectorUi: PlanSelectorUi
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PlanSelectorItem.PlanSelectorViewHolder>() {
    class PlanSelectorViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val button = view.findViewById<MaterialButton>(app.generated.ResourceIds.planSelectorButton)
        fun bind(selectorUi: PlanSelectorUi) {
            button.text = selectorUi.displayInfo
            // The button takes the touch itself, so a tap on it would not count as a row click
            // without this forwarding.
            button.setOnClickListener {
                this@PlanSelectorViewHolder.onClick(itemView)
            }
        }
    }

    /**
     * Equality covers planId as well as displayInfo, so two plans with the same label remain
     * distinct items.
     */
    override fun equals(other: Any?): Boolean =
        (other as? PlanSelectorItem)?.let {
            it.selectorUi as PlanSelectorUi == selectorUi
        } ?: false

    override fun hashCode(): Int = selectorUi.hashCode()

    override fun getLayoutRes(): Int = app.generated.MixedIds.planSelectorItem

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: PlanSelectorViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(selectorUi)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): PlanSelectorViewHolder {
        return PlanSelectorViewHolder(
            view,
            adapter
        )
    }
}
