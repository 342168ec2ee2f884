/*
 * Shows a FlexibleAdapter footer row with one button that opens a web page inside the app. bind
 * passes displayText through toFormattedText for the label. A click navigates from the row's
 * NavController to the web view destination, passing webUrl and a title string as WebViewArgs in a
 * Bundle. Items are equal when their footer data is equal.
 */
package app.listitems

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.media2.toFormattedText
import com.google.android.material.button.MaterialButton
import webview.hilt.WebViewArgs

class ServiceDetailsFooterItem(
    private val serviceDetailsFooterData: ServiceDetailsFooterData,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<ServiceDetailsFooterItem.ServiceDetailsFooterViewHolder>() {
    class ServiceDetailsFooterViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val button = view.findViewById<MaterialButton>(app.generated.ResourceIds.footerButton)

        fun bind(serviceDetailsFooterData: ServiceDetailsFooterData) {
            button.text = serviceDetailsFooterData.displayText.toFormattedText()
            button.setOnClickListener {
                // findNavController searches up from the row's view for a navigation host and
                // throws if none is found, so this click needs the list shown inside a navigation
                // graph.
                itemView.findNavController().navigate(
                    app.generated.ResourceIds.webViewDestination, WebViewArgs(
                        serviceDetailsFooterData.webUrl,
                        itemView.context.getString(app.generated.DimenIds.webViewTitle)
                    ).toBundle()
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        (other as? ServiceDetailsFooterItem)?.let {
            it.serviceDetailsFooterData as ServiceDetailsFooterData == serviceDetailsFooterData
        } ?: false

    override fun hashCode(): Int = serviceDetailsFooterData.hashCode()

    override fun getLayoutRes(): Int = app.generated.MixedIds.serviceDetailsFooterItem

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: ServiceDetailsFooterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(
            serviceDetailsFooterData
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?
    ): ServiceDetailsFooterViewHolder {
        return ServiceDetailsFooterViewHolder(
            view,
            adapter
        )
    }
}
