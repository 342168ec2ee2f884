/*
 * Bottom sheet with three actions. The reschedule and frequency buttons dismiss it and open an
 * Intercom composer with a prefilled request, and the confirm button runs onActionCallback before
 * dismissing.
 */
package garden.reschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding2.RescheduleBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.intercom.android.sdk.Intercom

class RescheduleBottomSheet(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {

    var onActionCallback: (() -> Unit)? = null

    override fun show() {
        // A new binding is inflated on every show, so the content view and its click listeners are
        // rebuilt each time the sheet opens.
        val popupViewBinding = RescheduleBottomSheetBinding.inflate(LayoutInflater.from(context))
        setContentView(popupViewBinding.root)
        setCanceledOnTouchOutside(true)
        super.show()

        popupViewBinding.rescheduleButton.setOnClickListener { onRescheduleClicked(it) }
        popupViewBinding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        popupViewBinding.frequencyButton.setOnClickListener { onFrequencyClicked(it) }
    }

    private fun onRescheduleClicked(view: View) {
        dismiss()
        Intercom.client().displayMessageComposer("Hello, I’d like to reschedule my service.")
    }

    private fun onConfirmClicked(view: View) {
        // The callback runs before dismissal; with no callback set, the button only closes the
        // sheet.
        onActionCallback?.invoke()
        dismiss()
    }

    private fun onFrequencyClicked(view: View) {
        dismiss()
        Intercom.client().displayMessageComposer("Hello, I’d like to adjust my recurring frequency.")
    }
}
