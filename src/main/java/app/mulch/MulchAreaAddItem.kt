package app.mulch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MulchAreaAddItemBinding
import app.generated.MixedIds

class MulchAreaAddItem(private val mulchAreaAdd: MulchAreaAdd) :
    hp.a_2<MulchAreaAddItem.AddViewHolder>() {

    /**
     * Equality and hash follow only the wrapped MulchAreaAdd, so items wrapping equal values count
     * as the same item.
     */
    override fun equals(other: Any?) =
        other is MulchAreaAddItem && mulchAreaAdd == other.mulchAreaAdd

    override fun hashCode() = mulchAreaAdd.hashCode()

    override fun n() = MixedIds.mulchAreaAddLayout

    class AddViewHolder(view: View, adapter: dp.b_2<hp.f_2<RecyclerView.ViewHolder>>) :
        jp.b_2(view, adapter) {

        private val binding = MulchAreaAddItemBinding.bind(view)

        fun bindAddItem(mulchAreaAdd: MulchAreaAdd) {
            // Hidden on every bind; this item sets only the label.
            binding.priceText.visibility = View.GONE
            binding.labelText.text = mulchAreaAdd.label()
        }
    }

    override fun e(
        view: View,
        adapter: dp.b_2<hp.f_2<RecyclerView.ViewHolder>>
    ) = AddViewHolder(view, adapter)

    override fun l(
        adapter: dp.b_2<hp.f_2<RecyclerView.ViewHolder>>,
        holder: AddViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bindAddItem(mulchAreaAdd)
    }
}
