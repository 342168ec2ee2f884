/*
 * Binds one row for a service name, hides its description and price, shows a checked or unchecked
 * icon, and passes taps to the callback the adapter supplies.
 */
package app.services.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPriceBinding
import app.generated.DrawableIds

class ServiceViewHolder(item: View, private val onItemClick: (item: String) -> Unit) : RecyclerView.ViewHolder(item) {

    private var binding = ItemPriceBinding.bind(item)

    fun bind(serviceName: String, selected: Boolean) {
        binding.planTitleText.text = serviceName
        binding.descriptionText.visibility = View.GONE
        binding.priceText.visibility = View.GONE
        binding.selectorIcon.setImageResource(if(selected) DrawableIds.ic_check_marked else DrawableIds.ic_check_unmarked)
        // The listener is replaced on each bind, so a recycled row reports the name it currently
        // shows.
        itemView.setOnClickListener { onItemClicked(serviceName, it) }
    }

    private fun onItemClicked(serviceName: String, view: View) {
        onItemClick(serviceName)
    }
}
