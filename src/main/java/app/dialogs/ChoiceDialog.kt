package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valbenex.app.R

/**
 * The dialog an order step shows when the backend can't serve the chosen service at the address:
 * the message, one button per service it offers instead, a link for property managers and a close
 * button. [onClick] hears 0 for close, 1 with the service's name, 2 for the link.
 */
object ChoiceDialog {

    fun show(
        context: Context,
        message: String,
        buttonNames: Array<out String>?,
        onClick: (index: Int, dialog: DialogInterface, buttonName: String) -> Unit
    ) {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val dialog = MaterialAlertDialogBuilder(context).setView(content).setCancelable(false).create()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(TextView(context).apply { text = message })
        fun button(index: Int, name: String) = content.addView(MaterialButton(context).apply {
            text = name
            setOnClickListener { onClick(index, dialog, name) }
        })
        buttonNames?.forEach { button(1, it) }
        button(2, context.getString(R.string.choice_dialog_property_managers))
        button(0, context.getString(R.string.choice_dialog_close))
        dialog.show()
    }
}
