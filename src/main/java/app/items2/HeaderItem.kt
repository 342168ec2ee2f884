package app.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleTextBinding
import app.generated.MixedIds
import hp.a_2
import hp.f_2

/**
 * Section title row; equality and hash both come from the header text, so equal titles count as
 * the same item.
 */
class HeaderItem(private val header: String) : a_2<HeaderItem.HeaderViewHolder>() {

    override fun n(): Int = MixedIds.title_text

    override fun equals(other: Any?): Boolean {
        return (other as? HeaderItem)?.header?.equals(header)?: false
    }

    override fun hashCode(): Int {
        return header.hashCode()
    }

    override fun e(view: View, adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    /**
     * Binding ignores position and payloads.
     */
    override fun l(adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>?, holder: HeaderViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindHeader(header)
    }

    class HeaderViewHolder(view: View, adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>) : jp.b_2(view, adapter) {

        private val binding: TitleTextBinding = TitleTextBinding.bind(view)

        fun bindHeader(header: String){
            binding.messageText.text = header
        }
    }
}
