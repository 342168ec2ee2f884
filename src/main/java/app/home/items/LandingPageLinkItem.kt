/*
 * Shows a landing-page link as a single button in a FlexibleAdapter list, and tapping the button
 * opens the link in WebViewActivity. The adapter inflates the layout from getLayoutRes and builds
 * a LandingPageLinkViewHolder through createViewHolder. It then calls bindViewHolder, which hands
 * the wrapped LandingPageLink to the holder's bind.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonBinding
import app.generated.MixedIds
import com.valbenex.app.webview.view.WebViewActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import landingpage.LandingPageLink

class LandingPageLinkItem(
    private val landingPageLinkItem: LandingPageLink
) : AbstractFlexibleItem<LandingPageLinkItem.LandingPageLinkViewHolder>() {

    /**
     * Two items are equal when they wrap equal LandingPageLink values, so the adapter treats them
     * as the same row, and hashCode uses that same value to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is LandingPageLinkItem &&
                other.landingPageLinkItem == landingPageLinkItem
    }

    override fun hashCode(): Int {
        return landingPageLinkItem.hashCode()
    }

    override fun getLayoutRes(): Int {
        return MixedIds.button
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: LandingPageLinkViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bind(landingPageLinkItem)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): LandingPageLinkViewHolder {
        return LandingPageLinkViewHolder(view, adapter)
    }

    class LandingPageLinkViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        /**
         * The binding is made once per holder, so bind on a recycled holder only overwrites the
         * text and the listener.
         */
        private val binding = ButtonBinding.bind(itemView)

        fun bind(
            landingPageLinkItem: LandingPageLink
        ) {
            binding.button.text = landingPageLinkItem.title
            // The listener is replaced on every bind, so a reused holder opens the link of the
            // item it now shows.
            binding.button.setOnClickListener {
                itemView.context?.let { ctx ->
                    WebViewActivity.start(
                        ctx,
                        landingPageLinkItem.link
                    )
                }
            }
        }
    }
}
