package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding2.ItemRelativeBinding
import com.valbenex.app.R
import l.b_2

class FontOptionsAdapter(
    context: Context,
    private val options: ArrayList<String>
) :
    b_2(context, R.layout.item_relative, R.id.label) {
    /**
     * The font is loaded on first use, not at construction; typeface is nullable to hold a null
     * getFont result.
     */
    private val typefaceLazy   = lazy { ResourcesCompat.getFont(context, R.font.robotosemibold) }
    val typeface: Typeface? by typefaceLazy

    override fun f(position: Int): CharSequence {
        return options[position]
    }

    override fun a(): Int {
        return options.size
    }

    override fun b(position: Int, cvt1: View?, prnt: ViewGroup, res: Int): View {
        // The row view from the base class is bound as item_relative, matching the layout passed
        // to the constructor.
        val rowViewBinding: ItemRelativeBinding = ItemRelativeBinding.bind(super.b(position, cvt1, prnt, res))
        rowViewBinding.textviewName.typeface = typeface
        rowViewBinding.textviewName.text = options[position]
        return rowViewBinding.root
    }
}
