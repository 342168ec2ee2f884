package landing.page

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import app.binding2.ButtonBinding
import items.BaseListAdapter
import items.ListItem
import landingpage.LandingPageLink
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import viewholder.BaseViewHolder
import webview.BaseActivity2

/**
 * List item for a landing page link; tapping it navigates with the link's url.
 */
class LandingPageLinkItem(
    private val landingPageLinkItem: LandingPageLink
) : BaseListAdapter<LandingPageLinkItem.LinkViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.landingPageLinkItem

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>) = LinkViewHolder(view, adapter)

    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?, holder: LinkViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(landingPageLinkItem)
    }

    /**
     * Equality and hash follow the wrapped link, so items with equal links count as the same
     * entry.
     */
    override fun equals(other: Any?) = (other as? LandingPageLinkItem)?.landingPageLinkItem == landingPageLinkItem

    override fun hashCode() = landingPageLinkItem.hashCode()

    class LinkViewHolder(
        view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>
    ) : BaseViewHolder(view, adapter) {
        private val binding = ButtonBinding.bind(view)

        fun bind(landingPageLinkItem: LandingPageLink) {
            binding.button.text = landingPageLinkItem.text
            // Each bind replaces the listener, so a recycled holder navigates with the link it was
            // last bound to.
            binding.button.setOnClickListener {
                if (this@LinkViewHolder.itemView.context != null) {
                    // The url is captured at bind time, but the title string is resolved from the
                    // context only when the button is tapped.
                    itemView.findNavController()
                        .navigate(
                            ResourceIds.linkDestination,
                            BaseActivity2(
                                landingPageLinkItem.url,
                                this@LinkViewHolder.itemView.context.getString(DimenIds.linkTitle)
                            ).toBundle()
                        )
                }
            }
        }
    }
}
