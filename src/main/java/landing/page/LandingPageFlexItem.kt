/*
 * Shows one LandingPageIncludes entry as a FlexibleAdapter row with a title, a description and an
 * image. The adapter inflates getLayoutRes, builds a FlexViewHolder through createViewHolder, then
 * calls bindViewHolder, which copies the entry's fields into views the holder looked up once.
 * equals and hashCode both use only the wrapped entry, so two items over equal entries count as
 * the same row.
 */
package landing.page

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import landingpage.LandingPageIncludes
import app.media2.ImageBindingAdapters
import app.generated.MixedIds
import app.generated.ResourceIds
import eu.davidea.viewholders.FlexibleViewHolder

class LandingPageFlexItem(
    private val landingPageIncludes: LandingPageIncludes
) : AbstractFlexibleItem<LandingPageFlexItem.FlexViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.landingPageFlexItem

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) = FlexViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: FlexViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // holder is nullable in this signature, and on null nothing is bound; payloads are
        // ignored, so every rebind sets all three views again.
        holder?.bind(landingPageIncludes)
    }

    override fun equals(other: Any?) = (other as? LandingPageFlexItem)?.landingPageIncludes == landingPageIncludes

    override fun hashCode() = landingPageIncludes.hashCode()

    class FlexViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {
        private val titleText = itemView.findViewById<TextView>(ResourceIds.landingFlexTitle)
        // Looked up once when the holder is created and reused on every bind.
        private val subtitleText = itemView.findViewById<TextView>(ResourceIds.landingFlexDescription)
        private val imageView = itemView.findViewById<ImageView>(ResourceIds.landingFlexImage)

        fun bind(landingPageFlexData: LandingPageIncludes) {
            titleText.text = landingPageFlexData.title
            subtitleText.text = landingPageFlexData.description
            ImageBindingAdapters.bindImageResource(imageView, landingPageFlexData.imageResId)
        }
    }
}
