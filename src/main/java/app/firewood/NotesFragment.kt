/*
 * Collects delivery notes and optional photos for the firewood order and, when asked for its
 * result, sends the notes to the existing quotation. onCreate seeds the text input from the shared
 * flow and wires callbacks that write every change back to it. Notes and images therefore persist
 * in the flow between visits to this step. observeResult validates flow.notes and updates the
 * quote through the host CheckoutActivity.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import io.reactivex.Single

internal class NotesFragment : TextInputFragment(), BooleanSource {
    val viewModel by activityViewModels<FirewoodOrderViewModel>()

    override fun observeResult(): Single<Boolean> {
        // isNullOrBlank rejects whitespace-only input such as three spaces, as well as null and
        // empty text.
        return if (viewModel.flow.notes.isNullOrBlank()) {
            Single.error(PMException(-1, "Please add notes to proceed."))
        } else {
            // A host that is not a CheckoutActivity yields false and no error.
            if (activity is CheckoutActivity) {
                Single.fromObservable(
                    (activity as CheckoutActivity).requestJobQuote(
                        viewModel.flow.quotationId.orEmpty(),
                        hashMapOf(
                            "job_notes" to viewModel.flow.notes.orEmpty(),
                        )
                    )
                ).map {
                    true
                }
            } else {
                Single.just(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_FIREWOOD_NOTES,
                Bundle().apply {
                    viewModel.flow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Delivery notes:"
        titleText = "ex. Please deliver wood to the back of my driveway"
        counterText = "Upload a photo of the delivery spot"
        uploadEnabled = true
        hintText = ("NOTE: Your driveway should be cleared of cars and obstacles prior to delivery. The path to the delivery spot must be clear. ")
        // Seeded from the flow, so values written by the callbacks below on an earlier visit are
        // shown again.
        images = viewModel.flow.images
        headerText = viewModel.flow.notes
        onTextChanged = {
            viewModel.flow.notes = it
        }
        onImagesChanged = {
            viewModel.flow.images = it
        }
    }
}
