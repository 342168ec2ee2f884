/*
 * Shows a list of strings in a spinner wheel, one row per option, with each row's label set to the
 * option text in a semibold Roboto font.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding2.ItemRelativeBinding
import com.valbenex.app.R
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter

class FontOptionsAdapter(
    context: Context,
    private val options: ArrayList<String>
) :
    AbstractWheelTextAdapter(context, R.layout.item_relative, R.id.label) {
    /**
     * The font is loaded on first use and then shared by every row.
     */
    private val typefaceLazy   = lazy { ResourcesCompat.getFont(context, R.font.robotosemibold) }
    val typeface: Typeface? by typefaceLazy

    override fun getItemText(position: Int): CharSequence {
        return options[position]
    }

    override fun getItemsCount(): Int {
        return options.size
    }

    override fun getItemView(position: Int, cvt1: View?, prnt: ViewGroup, res: Int): View {
        // The superclass inflates or recycles the row, and binding it gives typed access to the
        // label.
        val rowViewBinding: ItemRelativeBinding = ItemRelativeBinding.bind(super.getItemView(position, cvt1, prnt, res))
        rowViewBinding.label.typeface = typeface
        rowViewBinding.label.text = options[position]
        return rowViewBinding.root
    }
}
