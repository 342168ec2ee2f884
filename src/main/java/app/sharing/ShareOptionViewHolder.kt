/*
 * Binds a plain share option row: its title, a left-hand icon, and a click that reports "click"
 * through the base holder. Items that are not ShareOptionType are ignored.
 */
package app.sharing

import com.valbenex.app.R
import android.view.ViewGroup
import com.ralvovio.plugins.network.internal.share.ShareOptionType

class ShareOptionViewHolder(
    parent: ViewGroup,
    actionListener: ActionListener
) : BaseShareViewHolder(parent.inflate(R.layout.share_option), actionListener) {

    private val binding = ShareOptionBinding.bind(itemView)

    override fun bind(item: PlutoBottomSheetBase) {
        if (item is ShareOptionType) {
            binding.title.text = item.title
            binding.title.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
            binding.root.onClick {
                click("click")
            }
        }
    }
}
