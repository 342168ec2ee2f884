/*
 * Shows an untitled, full-width dialog whose body is one string resource. Tapping the icon image
 * only dismisses it; tapping the title text dismisses it and then runs customQuoteListener. The
 * content view and the icon listener are set once in init, while show() sets the window layout,
 * the message text and the title listener each time the dialog is displayed.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.valbenex.app.R
import app.binding2.ItemInfoBinding

class CustomQuoteDialog @JvmOverloads constructor(
    context: Context,
    @param:StringRes private val messageResId: Int,
    private val customQuoteListener: () -> Unit
) : AppCompatDialog(context) {
    private val binding: ItemInfoBinding = ItemInfoBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.iconImage.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
    private fun onCustomQuoteButtonClicked(view: View) {
        dismiss()
        customQuoteListener()
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
        binding.valueText.setText(messageResId)
        // Only these three messages make the title visible; for any other message the title keeps
        // whatever visibility the layout gives it and is not hidden here.
        if (messageResId == R.string.dialog_message_sf || messageResId == R.string.dialog_message_la || messageResId == R.string.dialogue_message_fr ) {
            binding.titleText.visibility = View.VISIBLE
        }
        binding.titleText.setOnClickListener {
            onCustomQuoteButtonClicked(it)
        }
    }
}
