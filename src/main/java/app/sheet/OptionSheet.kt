/*
 * Shows a two-button bottom sheet and reports the tapped button, 0 or 1, to the listener given
 * through setListener.
 */
package app.sheet

import android.content.Context
import android.view.View
import com.valbenex.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionSheet(
    context: Context
) : BottomSheetDialog(context) {

    private var listener: OptionListener? = null

    fun setListener(listener: OptionListener?) {
        this.listener = listener
    }

    override fun show() {
        // The layout is inflated and installed on every show, so the click handlers attach to
        // fresh views each time.
        val contentView = View.inflate(context, R.layout.bottomsheet_inspection, null)
        setContentView(contentView)
        contentView.findViewById<View>(R.id.btnAgree).setOnClickListener {
            // The sheet is dismissed before the listener runs. With no listener set, a tap only
            // closes the sheet.
            this.dismiss()
            listener?.onOptionSelected(0)
        }
        contentView.findViewById<View>(R.id.btnDeny).setOnClickListener {
            this.dismiss()
            listener?.onOptionSelected(1)
        }
        super.show()
    }

    interface OptionListener {
        /** Called with 0 for the first button and 1 for the second one. */
        fun onOptionSelected(option: Int)
    }
}
