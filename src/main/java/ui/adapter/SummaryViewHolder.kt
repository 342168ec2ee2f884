/*
 * Fills a three-line row from one order summary: its name, a dollar-prefixed formatted price, and
 * a description that is hidden when blank. The selected flag switches the name and price between
 * the bold and regular fonts. Each font is loaded only once per holder, on first use.
 */
package ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemInfoThreeLinesBinding
import com.valbenex.app.R
import completedjob.CompletedJobOrderSummary
import app.media2.PriceFormatter

class SummaryViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private var binding: ItemInfoThreeLinesBinding = ItemInfoThreeLinesBinding.bind(view)

    private val selectedTypeface by lazy {
        ResourcesCompat.getFont(itemView.context, R.font.quicksand_bold)
    }
    private val defaultTypeface by lazy {
        ResourcesCompat.getFont(itemView.context, R.font.quicksand_regular)
    }

    fun bind(
        summary: CompletedJobOrderSummary,
        isSelected: Boolean,
    ) {
        binding.subtitleText.text = summary.getName()
        // The price is converted to Float before formatting, and a literal dollar sign comes
        // before it.
        binding.detailText.text = "$${summary.getPrice()?.let { PriceFormatter.format(it.toFloat()) }}"
        binding.description.text = summary.getDescription()
        binding.description.visibility =
            if (summary.getDescription().isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val typeface = if (isSelected) selectedTypeface else defaultTypeface

        binding.subtitleText.typeface = typeface
        binding.detailText.typeface = typeface
    }
}
