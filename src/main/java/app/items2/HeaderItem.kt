/*
 * A flexible-adapter list row that shows one header string in the title_text layout; the adapter
 * creates a HeaderViewHolder for each inflated view and calls bindHeader on every bind, and two
 * rows count as equal when their strings are equal.
 */
package app.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleTextBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class HeaderItem(private val header: String) : AbstractFlexibleItem<HeaderItem.HeaderViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.title_text

    /**
     * Equality rests on the header text alone, matching hashCode, so equals and hashCode agree;
     * any object that is not a HeaderItem gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? HeaderItem)?.header?.equals(header)?: false
    }

    override fun hashCode(): Int {
        return header.hashCode()
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: HeaderViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindHeader(header)
    }

    class HeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        /**
         * The binding is created once per holder from the inflated view and reused on every
         * rebind.
         */
        private val binding: TitleTextBinding = TitleTextBinding.bind(view)

        fun bindHeader(header: String){
            binding.messageText.text = header
        }
    }
}
