/*
 * Shows the saved address in a list row. It falls back to a prompt text when the response or its
 * addressString is null. Tapping the row calls the callback, which receives no address, and the
 * listener is set again on every bind.
 */
package holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IncludeToolbarBinding
import com.lorvinix.valbenex.service.response.address.AddressResponse

class AddressViewHolder(view: View, private val onAddressBarClick: () -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = IncludeToolbarBinding.bind(view)
    fun bind(response: AddressResponse?) {
        binding.addressText.text = response?.addressString ?: "Add an address to get quote"
        itemView.setOnClickListener { onAddressBarClick() }
    }

}
