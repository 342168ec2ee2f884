/*
 * A two-column list row that places a question and its answer side by side, both taken from one
 * SideBySideQuestionAnswer value; the adapter inflates the two_text layout, creates a
 * SummaryViewHolder and calls bindItem on each bind.
 */
package app.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoTextBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import trimming.SideBySideQuestionAnswer

class SummaryItem(private val item: SideBySideQuestionAnswer) : AbstractFlexibleItem<SummaryItem.SummaryViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.two_text

    /**
     * Two rows are equal when their SideBySideQuestionAnswer values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? SummaryItem)?.item?.equals(item) ?: false
    }

    /**
     * Hashes the same value that equals compares, so rows that compare equal also hash alike.
     */
    override fun hashCode(): Int = item.hashCode()

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SummaryViewHolder {
        return SummaryViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: SummaryViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindItem(item)
    }

    class SummaryViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding: TwoTextBinding = TwoTextBinding.bind(view)

        /**
         * Both texts are overwritten on every bind, so a recycled holder never keeps the previous
         * row's question or answer.
         */
        fun bindItem(item: SideBySideQuestionAnswer){

            binding.titleText.text = item.question
            binding.valueText.text = item.answer
        }
    }
}
