/*
 * Renders one question-and-answer row of an accept-job list, with an optional HTML answer, an
 * optional horizontal strip of property images and a divider. The item wraps an
 * AcceptJobQuestionAnswerData and creates an AcceptJobItemViewHolder for the included_item layout.
 * On every bind the holder rewrites each view from that data. Both branches of each check set
 * visibility, so state from a previously bound row cannot leak into a recycled holder.
 */
package app.acceptjob

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.bindingadapters.showImageGallery
import app.binding2.IncludedItemBinding
import app.images.ImageAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.toFormattedText
import eu.davidea.viewholders.FlexibleViewHolder
import listener.ItemClickListener

class AcceptJobItem(
    private val data: AcceptJobQuestionAnswerData
) : AbstractFlexibleItem<AcceptJobItem.AcceptJobItemViewHolder>() {

    /**
     * Equality and hashCode use only data, so rows with identical content are treated as the same
     * item.
     */
    override fun equals(other: Any?) = (other as? AcceptJobItem)?.data == data

    override fun hashCode() = data.hashCode()

    override fun getLayoutRes() = R.layout.included_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: AcceptJobItemViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bind(data)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) = AcceptJobItemViewHolder(view, adapter)

    class AcceptJobItemViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) :
        FlexibleViewHolder(view, adapter) {

        private val binding = IncludedItemBinding.bind(view)

        fun bind(data: AcceptJobQuestionAnswerData) = with(binding) {
                questionText.text = data.question
            // A null or empty answer hides the answer view entirely instead of showing blank text.
            if (data.htmlAnswer.isNullOrEmpty()) answerText.visibility = View.GONE
            else answerText.apply {
                visibility = View.VISIBLE
                text = data.htmlAnswer.toFormattedText()
            }
            // Any non-null list shows the strip, including an empty one; only null hides it.
            if (data.propertyImages != null) {
                imagesList.apply {
                    visibility = View.VISIBLE
                    // A new layout manager and a new ImageAdapter are created on every bind, so
                    // scroll position within the strip is not kept across rebinds.
                    layoutManager = LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = ImageAdapter(data.propertyImages, object : ItemClickListener {
                        override fun onItemClick(position: Int, itemView: View) {
                            // The tapped row is searched for its image view. If none is found
                            // nothing happens; otherwise the gallery opens at the tapped position
                            // over the whole image list.
                            itemView.findViewById<ImageView?>(R.id.image)?.apply {
                                context.showImageGallery(this, position, data.propertyImages)
                            }
                        }
                    }, null, false)
                }
            } else imagesList.apply {
                visibility = View.GONE
                // Clearing the adapter drops any images left by the row this holder showed before.
                adapter = null
            }
            // INVISIBLE rather than GONE keeps the divider's space, so rows stay the same height
            // whether or not the line is drawn.
            divider.visibility = if (data.divider) View.VISIBLE else View.INVISIBLE
        }
    }
}
