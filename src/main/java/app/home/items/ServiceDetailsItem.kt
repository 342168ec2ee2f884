/*
 * Shows one section of service details in a FlexibleAdapter list as a title line above a
 * multi-line body. The holder joins the response's name/value entries into one text block and
 * hides either view when it has nothing to show. Equality and hash come from the wrapped
 * ServiceDetailsResponse.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoTextBinding2
import app.generated.MixedIds
import com.lorvinix.valbenex.service.response.active.ServiceDetailsResponse
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ServiceDetailsItem(private val serviceDetailsResponse: ServiceDetailsResponse) :
    AbstractFlexibleItem<ServiceDetailsItem.ServiceDetailsViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is ServiceDetailsItem && other.serviceDetailsResponse == serviceDetailsResponse
    }

    override fun hashCode(): Int {
        return serviceDetailsResponse.hashCode()
    }

    override fun getLayoutRes(): Int {
        return MixedIds.two_text
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ServiceDetailsViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bind(serviceDetailsResponse)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ServiceDetailsViewHolder {
        return ServiceDetailsViewHolder(
            view,
            adapter
        )
    }

    class ServiceDetailsViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) :
        FlexibleViewHolder(view, adapter) {
        private val binding = TwoTextBinding2.bind(itemView)

        fun bind(serviceDetailsResponse: ServiceDetailsResponse) {
            // The title is shown only when it is non-null and not blank. Its text is still set on
            // the next line, so a hidden title can hold "null:".
            binding.titleText.visibility =
                if (serviceDetailsResponse.title?.isBlank() == false) View.VISIBLE else View.GONE
            binding.titleText.text = String.format("%s:", serviceDetailsResponse.title)
            // Each entry becomes one line: "name: value" when it has a name, otherwise just the
            // value. For example, (Size, Large) and (null, Extra) give "Size: Large\nExtra".
            val details = serviceDetailsResponse.values?.joinToString("\n") {
                if (it.name != null)
                    String.format("%s: %s", it.name, it.value)
                else
                    String.format("%s", it.value)
            }
            // A null values list gives null details and an empty list gives an empty string, and
            // both hide the subtitle.
            binding.subtitleText.visibility = if (details?.isBlank() == false) View.VISIBLE else View.GONE
            binding.subtitleText.text = details
        }
    }
}
