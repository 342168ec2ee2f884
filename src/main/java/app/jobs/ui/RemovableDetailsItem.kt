/*
 * Shows one checkout summary detail as a list row that may offer a remove button, and asks for
 * confirmation before removing it. The item keeps the detail and a removal callback, and passes
 * the callback into each view holder it creates. The holder's bind fills the texts and wires the
 * button. Tapping the button opens a dialog, and only its OK button calls the callback with the
 * bound detail.
 */
package app.jobs.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.PriceFormatter
import checkout.summary.CheckoutSummaryDetail
import java.util.Locale

class RemovableDetailsItem(
    val details: CheckoutSummaryDetail,
    private val onRemoveClicked: (CheckoutSummaryDetail) -> Unit
) : AbstractFlexibleItem<RemovableDetailsItem.RemovableDetailsViewHolder>() {

    override fun getLayoutRes() = MixedIds.itemRemovableDetail

    /**
     * Equality and hashCode depend only on the detail, not on the callback, so two items with
     * equal details but different callbacks count as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? RemovableDetailsItem)?.run {
            this.details == this@RemovableDetailsItem.details
        } ?: false
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: RemovableDetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(details)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RemovableDetailsViewHolder =
        RemovableDetailsViewHolder(
            view,
            adapter,
            onRemoveClicked
        )

    class RemovableDetailsViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val onRemoveClicked: (CheckoutSummaryDetail) -> Unit
    ) : FlexibleViewHolder(view, adapter) {

        private val titleView: TextView = itemView.findViewById(ResourceIds.tvDetailName)
        private val subtitleView: TextView = itemView.findViewById(ResourceIds.tvDetailDescription)
        private val priceView: TextView = itemView.findViewById(ResourceIds.tvDetailPrice)


        private val removeButton: View = itemView.findViewById(ResourceIds.btnRemove)

        fun bind(details: CheckoutSummaryDetail) {
            titleView.text = details.name
            subtitleView.text = details.description
            // The subtitle shows only for a non-null, non-blank description, so an empty or
            // whitespace-only description hides it.
            subtitleView.isVisible = details.description != null && !details.description!!.isBlank()
            priceView.text =
                details.price?.run { PriceFormatter.format(this) }

            // Credits are shown as a negative amount.
            if (details.id == 3000 || details.name?.lowercase(Locale.ROOT) == "credits")
                // The minus sign is added when either the id matches or the name equals "credits"
                // in any letter case. It is prepended to the already formatted price text.
                priceView.text = "-${priceView.text}"
            // The remove button appears only for selected details.
            removeButton.isVisible = details.selected
            // The listener is set again on every bind, so a reused holder removes the detail it
            // now shows, not one from an earlier bind.
            removeButton.setOnClickListener {
                showRemoveDialog(details, it)
            }
        }

        private fun showRemoveDialog(details: CheckoutSummaryDetail, view: View) {
            val alertDialog = AlertDialog.Builder(itemView.context)
            alertDialog.setTitle(itemView.context.getString(DimenIds.removeDetailTitle))
            alertDialog.setMessage(itemView.context.getString(DimenIds.removeDetailMessage))
            alertDialog.setPositiveButton(android.R.string.ok) { dialog, which ->
                confirmRemove(details, dialog, which)
            }
            alertDialog.setNegativeButton(android.R.string.cancel) { dialog, which ->
                cancelRemove(dialog, which)
            }
            alertDialog.show()
        }

        private fun confirmRemove(
            details: CheckoutSummaryDetail,
            dialog: DialogInterface,
            which: Int
        ) {
            // The callback runs before the dialog is dismissed. This row does not take itself out
            // of the adapter; that is left to the callback.
            onRemoveClicked(details)
            dialog.dismiss()
        }

        private fun cancelRemove(dialog: DialogInterface, which: Int) {
            // Cancel closes the dialog without calling the removal callback.
            dialog.cancel()
        }

    }
}
