/*
 * Wraps a LandingPageLink as a FlexibleAdapter row drawn as a single button from ButtonBinding.
 * bindViewHolder passes the link to LinkViewHolder.bind, which sets the button text and a click
 * listener. The listener takes the NavController from the item view and navigates to
 * ResourceIds.linkDestination with a WebViewArgs bundle holding the link and a title string.
 * equals and hashCode use only the wrapped link.
 */
package landing.page

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.binding2.ButtonBinding
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import landingpage.LandingPageLink
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import eu.davidea.viewholders.FlexibleViewHolder
import webview.hilt.WebViewArgs

/**
 * List item for a landing page link; tapping it navigates with the link's url.
 */
class LandingPageLinkItem(
    private val landingPageLinkItem: LandingPageLink
) : AbstractFlexibleItem<LandingPageLinkItem.LinkViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.landingPageLinkItem

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) = LinkViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: LinkViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(landingPageLinkItem)
    }

    override fun equals(other: Any?) = (other as? LandingPageLinkItem)?.landingPageLinkItem == landingPageLinkItem

    override fun hashCode() = landingPageLinkItem.hashCode()

    class LinkViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {
        // Bound once per holder from the inflated view; each bind reuses it.
        private val binding = ButtonBinding.bind(view)

        fun bind(landingPageLinkItem: LandingPageLink) {
            binding.button.text = landingPageLinkItem.title
            // The listener captures the link given to this bind, and replacing it on every bind
            // keeps a recycled holder from opening an earlier row's link.
            binding.button.setOnClickListener {
                if (this@LinkViewHolder.itemView.context != null) {
                    itemView.findNavController()
                        .navigate(
                            ResourceIds.linkDestination,
                            WebViewArgs(
                                landingPageLinkItem.link,
                                this@LinkViewHolder.itemView.context.getString(DimenIds.linkTitle)
                            ).toBundle()
                        )
                }
            }
        }
    }
}
