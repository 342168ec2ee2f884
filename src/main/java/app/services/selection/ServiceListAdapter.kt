/*
 * Lists service names with check marks and keeps the chosen names in the caller's
 * selectedItemList, which this adapter changes in place.
 */
package app.services.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds

class ServiceListAdapter(private val listOffServices: List<String>, val selectedItemList: ArrayList<String>) :
    RecyclerView.Adapter<ServiceViewHolder>() {

    override fun getItemCount() = listOffServices.size

    override fun onBindViewHolder(holderAdditionalService: ServiceViewHolder, position: Int) {
        // Selection is matched by name with contains, so rows that repeat a name share one checked
        // state.
        holderAdditionalService.bind(listOffServices[position], selectedItemList.contains(listOffServices[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // Because the parent is null, the inflater does not apply the layout params from the
        // item's root.
        val view = LayoutInflater.from(parent.context).inflate(MixedIds.item_price, null, false)
        // Toggles the clicked service in the selection and redraws the list
        return ServiceViewHolder(view) {
            if (selectedItemList.contains(it)) {
                selectedItemList.remove(it)
            } else {
                selectedItemList.add(it)
            }

            // The whole list is rebound because the callback receives only the name, not the row's
            // position.
            notifyDataSetChanged()
        }
    }
}
