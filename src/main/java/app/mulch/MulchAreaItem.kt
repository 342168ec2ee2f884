/*
 * Wraps a MulchArea as a FlexibleAdapter row in a price-style layout, with the area text in the
 * price slot and the dimensions in the title. createViewHolder builds one holder per view, and
 * bindViewHolder passes the wrapped area to bindMulchArea on every bind.
 */
package app.mulch

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPriceBinding
import app.generated.IdIds
import app.generated.MixedIds
import app.generated.StringIds
import app.resources2.DimensionIds

class MulchAreaItem(val mulchArea: MulchArea) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<MulchAreaItem.MulchAreaViewHolder>() {

    /**
     * Equality uses MulchArea's data-class equals, which covers id and imageResource as well as
     * width and length.
     */
    override fun equals(other: Any?) =
        other is MulchAreaItem && mulchArea == other.mulchArea

    override fun hashCode() = mulchArea.hashCode()

    override fun getLayoutRes() = MixedIds.mulchAreaLayout

    class MulchAreaViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        /**
         * The font and dimension are looked up on first bind and reused by this holder afterwards;
         * getFont may return null, hence the nullable field.
         */
        private val typeface: Typeface? by lazy {
            ResourcesCompat.getFont(itemView.context, IdIds.fontFamily)
        }

        private val textSize: Float by lazy {
            itemView.context.resources.getDimension(DimensionIds.spacingLargeRes)
        }

        private val binding = ItemPriceBinding.bind(view)

        fun bindMulchArea(mulchArea: MulchArea) {
            // Visibility, colour, size, font and rotation are set on every bind, so a reused view
            // keeps nothing from an earlier row.
            binding.priceText.visibility = android.view.View.VISIBLE
            binding.priceText.text = mulchArea.fillArea()
            binding.priceText.setTextColor(ContextCompat.getColor(itemView.context, StringIds.priceTextColor))
            // The dimension is already in pixels and is scaled by 14, so a 2px dimension gives
            // 28px text.
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * textSize)
            binding.priceText.typeface = typeface
            binding.planTitleText.text = mulchArea.dimensionsLabel()
            binding.selectorIcon.setImageResource(mulchArea.imageResource)
            binding.selectorIcon.rotation = 45f
        }
    }


    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) = MulchAreaViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: MulchAreaViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bindMulchArea(mulchArea)
    }
}
