/*
 * Wheel adapter that shows each WheelItem's text in the app font. The font is loaded on first use,
 * kept for later calls, and applied to every item view the base adapter returns, whether new or
 * recycled.
 */
package app.ui.spinner

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valbenex.app.R
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter
import wheel.WheelItem

class TypefaceSpinnerAdapter(context: Context, items: List<WheelItem>?) :
    AbstractWheelTextAdapter(context, R.layout.item_wheel_text, R.id.tv_wheel_item) {

    val items = items

    private val typefaceLazy = lazy { ResourcesCompat.getFont(context, R.font.app_font) }

    val typeface: Typeface? by typefaceLazy

    override fun getItemsCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    override fun getItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        resource: Int
    ): View {
        return super.getItemView(position, convertView, parent, resource).apply {
            findViewById<TextView>(R.id.tv_wheel_item).typeface = typeface
        }
    }

    override fun getItemText(position: Int): CharSequence {
        // A null list or null item text gives an empty string; with a non-null list, a position
        // out of range throws.
        return items?.get(position)?.text ?: ""
    }
}
