/*
 * Shows a NumberQuestion as a FlexibleAdapter row with minus and plus buttons. The adapter makes a
 * NumberQuestionViewHolder through createViewHolder, then calls bindViewHolder, which hands this
 * item's question to bind. The buttons change that same NumberQuestion object in place and redraw
 * only the number text. Equality and hash follow the wrapped question.
 */
package app.listitems

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class NumberQuestionItem(
    private val numberQuestion: NumberQuestion,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<NumberQuestionItem.NumberQuestionViewHolder>() {
    class NumberQuestionViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val plusButton = view.findViewById<AppCompatImageView>(app.generated.ResourceIds.plusButton)
        private val minusButton = view.findViewById<AppCompatImageView>(app.generated.ResourceIds.minusButton)
        private val numberText = view.findViewById<TextView>(app.generated.ResourceIds.numberText)
        private val questionText = view.findViewById<TextView>(app.generated.ResourceIds.questionText)

        /**
         * Listeners are replaced on every bind, so a recycled holder's buttons change the question
         * now shown, not the one it showed before.
         */
        fun bind(numberQuestion: NumberQuestion) {
            minusButton.setOnClickListener {
                numberQuestion.decrement()
                showNumber(numberQuestion)
            }
            // At number 5 with max 5, increment leaves 5, and showNumber redraws "5" unchanged.
            plusButton.setOnClickListener {
                numberQuestion.increment()
                showNumber(numberQuestion)
            }
            showNumber(numberQuestion)
            questionText.text = numberQuestion.question
        }

        fun showNumber(numberQuestion: NumberQuestion) {
            numberText.text = numberQuestion.number.toString()
        }
    }

    /**
     * NumberQuestion is a data class with a mutable number, so pressing a button changes this
     * item's equality and hashCode.
     */
    override fun equals(other: Any?): Boolean =
        (other as? NumberQuestionItem)?.let {
            it.numberQuestion as NumberQuestion == numberQuestion
        } ?: false

    override fun hashCode(): Int = numberQuestion.hashCode()

    override fun getLayoutRes(): Int = app.generated.MixedIds.numberQuestionItem

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: NumberQuestionViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(numberQuestion)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): NumberQuestionViewHolder {
        return NumberQuestionViewHolder(
            view,
            adapter
        )
    }
}
