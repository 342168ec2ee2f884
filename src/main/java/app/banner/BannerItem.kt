/*
 * Shows one banner action as a single line of text in a FlexibleAdapter list. BannerItem supplies
 * the layout and creates a BannerViewHolder for each inflated view. On bind it hands its action to
 * the holder, which writes the title and tries to colour it from the action's colour string. Two
 * items count as equal when their actions are equal, so the adapter treats items holding equal
 * actions as the same row.
 */
package app.banner

import android.graphics.Color
import android.view.View
import app.binding2.SingleTextBinding
import app.generated.MixedIds
import banner2.BannerAction
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class BannerItem(private val bannerAction: BannerAction) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<BannerItem.BannerViewHolder>() {

    /**
     * Equality and hashCode both go through bannerAction alone, so equal items always have equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean {

        if (other is BannerItem) {
            return other.bannerAction == bannerAction
        }
        return false
    }

    override fun hashCode(): Int {
        return bannerAction.hashCode()
    }

    override fun getLayoutRes(): Int = MixedIds.single_text

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: BannerViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The holder parameter is nullable here; when it is null, nothing is bound.
        holder?.bind(bannerAction)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): BannerViewHolder {
        return BannerViewHolder(view, adapter)
    }

    class BannerViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view,adapter) {

        private val binding: SingleTextBinding = SingleTextBinding.bind(view)

        /**
         * Captured once, before any bind changes the colour, so a recycled row that had a custom
         * colour can be reset to the layout's colours.
         */
        private val defaultTextColors = binding.messageText.textColors

        fun bind(bannerAction: BannerAction) {

            binding.messageText.text = bannerAction.title

            // Color.parseColor throws if titleColor is not a colour string it recognises; the layout's colours are used then.
            try {
                binding.messageText.setTextColor(Color.parseColor(bannerAction.titleColor))
            } catch (e: RuntimeException) {
                binding.messageText.setTextColor(defaultTextColors)
            }

        }
    }

}
