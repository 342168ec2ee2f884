/*
 * Shows a SpinnerQuestion as a FlexibleAdapter row with the question text and a dropdown of its
 * options. Each bind builds a new ArrayAdapter over listOfOptions and attaches it to the
 * AutoCompleteTextView inside the TextInputLayout. A picked option is written straight back into
 * the shared SpinnerQuestion, so the choice outlives view recycling. Equality and hash follow the
 * wrapped question.
 */
package app.listitems

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

class SpinnerQuestionItem(
    private val spinnerQuestion: SpinnerQuestion,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<SpinnerQuestionItem.SpinnerQuestionViewHolder>() {

    class SpinnerQuestionViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val inputLayout =
            itemView.findViewById<TextInputLayout>(app.generated.ResourceIds.spinnerInputLayout)
        private val titleView =
            itemView.findViewById<TextView>(app.generated.ResourceIds.spinnerQuestionText)

        fun bind(spinnerQuestion: SpinnerQuestion) {
            titleView.text = spinnerQuestion.question
            val autoCompleteAdapter =
                ArrayAdapter(
                    itemView.context,
                    app.generated.MixedIds.spinnerDropdownItem,
                    spinnerQuestion.listOfOptions,
                )
            (inputLayout.editText as? AutoCompleteTextView)?.run {
                // If the layout's edit text is not an AutoCompleteTextView, the as? cast gives
                // null, and no adapter, listener or text is set.
                setAdapter(autoCompleteAdapter)
                // The position indexes this bind's adapter. With options ["Weekly", "Monthly"],
                // tapping the second entry stores "Monthly" in selected.
                onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, l ->
                    spinnerQuestion.selected = autoCompleteAdapter.getItem(position)
                }
                // Passing false sets the text without filtering, so the dropdown still lists every
                // option. With nothing selected, the field shows "Select one".
                setText(spinnerQuestion.selected ?: "Select one", false)
            }
        }
    }
    /**
     * SpinnerQuestion is a data class with a mutable selected field, so picking an option changes
     * this item's equality and hashCode.
     */
    override fun equals(other: Any?): Boolean =
        (other as? SpinnerQuestionItem)?.let {
            it.spinnerQuestion as SpinnerQuestion == spinnerQuestion
        } ?: false

    override fun hashCode(): Int = spinnerQuestion.hashCode()

    override fun getLayoutRes(): Int = app.generated.MixedIds.spinnerQuestionItem

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: SpinnerQuestionViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(spinnerQuestion)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): SpinnerQuestionViewHolder {
        return SpinnerQuestionViewHolder(view, adapter)
    }
}
