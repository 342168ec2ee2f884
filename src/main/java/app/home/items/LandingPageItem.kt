/*
 * Turns one landing-page data entry into a card row for FlexibleAdapter, with a title, body text
 * and an icon. The item keeps the data private and hands it to the holder on every bind. The
 * holder writes it into the card through a view binding created once per inflated view. Equality
 * and hashing rely on the data entry alone, so the adapter treats items with equal data as the
 * same row.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.ImageTextCardBinding
import app.media2.ImageBindingAdapters.bindImageResource
import app.landingpage.LandingPageFlexData
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class LandingPageItem(private val landingPageFlexData: LandingPageFlexData) :
    AbstractFlexibleItem<LandingPageItem.LandingPageViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.image_text_card
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: LandingPageViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindLandingPage(landingPageFlexData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): LandingPageViewHolder {
        return LandingPageViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        return other is LandingPageItem && other.landingPageFlexData == landingPageFlexData
    }

    override fun hashCode(): Int {
        return landingPageFlexData.hashCode()
    }

    class LandingPageViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * Bound once per holder, so later rebinds reuse these view references instead of looking
         * them up again.
         */
        private val binding = ImageTextCardBinding.bind(view)

        fun bindLandingPage(landingPageFlexData: LandingPageFlexData) {
            binding.titleView.text = landingPageFlexData.title
            binding.subtitleView.text = landingPageFlexData.body
            // The icon is a resource id loaded through the shared image binding helper, not a url.
            bindImageResource(binding.imageView, landingPageFlexData.iconResId)
        }
    }
}
