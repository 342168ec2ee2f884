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
import app.mulch.model.AnswerOption

class SimpleOptionItem(
    val simpleOption1: AnswerOption
) : AbstractFlexibleItem<SimpleOptionItem.SimpleOptionViewHolder>() {

    /**
     * Equality and hashCode depend only on simpleOption1; keep the two in step.
     */
    override fun equals(other: Any?): Boolean = (other as? SimpleOptionItem)?.run {
        simpleOption1 == this@SimpleOptionItem.simpleOption1
    } ?: false

    override fun hashCode(): Int {
        return simpleOption1.hashCode()
    }

    @LayoutRes override fun getLayoutRes() = MixedIds.card_summary

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SimpleOptionViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindItem(simpleOption1)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) = SimpleOptionViewHolder(
        view,
        adapter
    )

    class SimpleOptionViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view,
        adapter
    ) {
        private val binding = CardSummaryBinding.bind(view)

        fun bindItem(simpleOption1: AnswerOption) {
            // Each optional field sets visibility in both branches, so a reused holder never keeps
            // a previous item's text or visibility.
            simpleOption1.value?.let { value ->
                binding.valueText.text = value.text
                binding.valueText.visibility = View.VISIBLE
            } ?: run { binding.valueText.visibility = View.GONE }

            simpleOption1.subtitle?.let { subtitle ->
                binding.subtitleText.text = subtitle.text
                binding.subtitleText.visibility = View.VISIBLE
            } ?: run { binding.subtitleText.visibility = View.GONE }

            // The title appears only when both subtitle and value are present; if either is null
            // it is hidden.
            if (simpleOption1.subtitle != null && simpleOption1.value != null) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
    }
}
