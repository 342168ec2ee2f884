/*
 * Shows one answer option as a summary card that displays only a title. The adapter builds a
 * SimpleOptionViewHolder for the card_summary layout, bindViewHolder passes the wrapped
 * AnswerOption to it, and the holder writes the option's content into the title and hides the
 * other two text views.
 */
package app.mulch.options

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardSummaryBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import optioncontent.AnswerOption

class SimpleOptionItem(
    val simpleOption: AnswerOption
) : AbstractFlexibleItem<SimpleOptionItem.SimpleOptionViewHolder>() {

    /**
     * Equality and hashCode depend only on simpleOption; keep the two in step.
     */
    override fun equals(other: Any?): Boolean = (other as? SimpleOptionItem)?.run {
        simpleOption == this@SimpleOptionItem.simpleOption
    } ?: false

    override fun hashCode(): Int {
        return simpleOption.hashCode()
    }

    @LayoutRes override fun getLayoutRes() = MixedIds.card_summary

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SimpleOptionViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        // A null holder leaves nothing bound; position and payloads are ignored, so every bind
        // redraws the whole row.
        holder?.bindItem(simpleOption)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) = SimpleOptionViewHolder(
        view,
        adapter
    )

    class SimpleOptionViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view,
        adapter
    ) {
        // Bound once when the holder is created; bindItem then reuses the same views for each item
        // shown.
        private val binding = CardSummaryBinding.bind(view)

        fun bindItem(simpleOption: AnswerOption) {
            // The answer's label is the row's title; these rows carry no subtitle or value text,
            // so a reused holder never keeps those from another item.
            simpleOption.content.applyTo(binding.titleText)
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.valueText.visibility = View.GONE
        }
    }
}
