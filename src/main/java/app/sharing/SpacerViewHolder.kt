/*
 * Inflates the spacer layout as a row; binding never changes it.
 */
package app.sharing

import com.valbenex.app.R
import android.view.ViewGroup

class SpacerViewHolder(
    parent: ViewGroup,
    actionListener: ActionListener
) : BaseShareViewHolder(parent.inflate(R.layout.spacer), actionListener) {

    override fun bind(item: PlutoBottomSheetBase) {
        // no-op
    }
}
