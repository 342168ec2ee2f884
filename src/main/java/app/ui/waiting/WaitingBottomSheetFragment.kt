/*
 * Shows a bottom sheet while the user waits, with a title set from the message argument or a
 * default text. The user cannot dismiss it, so the code that shows it must also dismiss it.
 */
package app.ui.waiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.generated.MixedIds
import app.generated.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WaitingBottomSheetFragment : BottomSheetDialogFragment() {

    init {
        // This is set in init, so back presses and outside taps are ignored from the first show.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(MixedIds.layout_waiting_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the default text when no arguments or no message were passed
        val message = arguments?.getString("message") ?: "Please wait..."

        // The layout must contain a TextView with this id, or findViewById returns null and the
        // assignment fails.
        view.findViewById<TextView>(ResourceIds.id_title).text = message
    }

    companion object
}
