/*
 * Lists completed-job order summaries in three-line rows. Each row is bound by SummaryViewHolder,
 * and only the last item is passed as selected, so the holder shows it in bold.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import completedjob.CompletedJobOrderSummary

class SummaryAdapter(
    private val listOf: ArrayList<CompletedJobOrderSummary>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = listOf.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is SummaryViewHolder) {
            // For a list of 3 items, only position 2 gets true.
            holder.bind(listOf[position], listOf.size - 1 == position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        SummaryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_info_three_lines, parent, false),
        )
}
