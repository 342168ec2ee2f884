/*
 * Wraps one `CouponCode` as a row for a FlexibleAdapter list. The adapter inflates
 * `item_coupon_code` and gets a holder from `createViewHolder`. `bindViewHolder` then writes the
 * coupon's display text and expiration date into the two-text card.
 */
package ui.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import coupon.CouponCode
import app.binding2.TwoTextCardBinding

class CouponCodeItem(
    private val couponCodeData: CouponCode
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<CouponCodeItem.CouponCodeViewHolder>() {

    class CouponCodeViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding: TwoTextCardBinding = TwoTextCardBinding.bind(view)

        fun bind(couponCodeData: CouponCode) {
            // The display text goes in the secondary slot and the expiration date in the primary
            // one.
            binding.secondaryText.text = couponCodeData.getDisplayText()
            binding.primaryText.text = couponCodeData.getExpirationDate()
        }

    }

    fun getCouponCodeData(): CouponCode {
        return couponCodeData
    }

    /**
     * Equality and hash both rest only on the wrapped coupon, so two items holding equal coupons
     * count as the same item.
     */
    override fun equals(other: Any?): Boolean {
        return other is CouponCodeItem && other.couponCodeData == couponCodeData
    }

    override fun hashCode(): Int {
        return couponCodeData.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_coupon_code
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: CouponCodeViewHolder?,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A null holder binds nothing. Payloads are ignored, so every bind rewrites both text
        // fields.
        holder?.bind(couponCodeData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
    ): CouponCodeViewHolder {
        return CouponCodeViewHolder(view, adapter)
    }
}
