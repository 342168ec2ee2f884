/*
 * A notes step in the aerial order flow, where the user describes the shoot and attaches images.
 * Both the text and the images are written straight into the activity-scoped OrderViewModel2, so
 * every step in the flow sees the same order data. observeResult acts as the gate for this step.
 * It fails with a PMException when the notes are null or blank; otherwise it asks the host
 * CheckoutActivity for a job quote and emits true. onAttach publishes an analytics event, adding
 * the quotation id only when one is set.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import app.aerial.order.OrderViewModel2

class AerialNotesFragment : TextInputFragment(), BooleanSource {
    private val viewModel by activityViewModels<OrderViewModel2>()

    override fun observeResult(): Single<Boolean> {
        return when {
            viewModel.data.notes.isNullOrBlank() -> {
                Single.error(PMException(-1, "Please add notes to proceed."))
            }
            else -> {
                submitNotes()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_AERIAL_NOTES,
                Bundle().apply {
                    viewModel.data.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtitleText = "Notes for photographer"
        titleText =
            "Please describe in detail what you would like photographed. Let us know if you want the photos for a specific purpose. That will help direct our pros."

        uploadEnabled = true

        // Prefills the input with notes already stored, so coming back to this step restores what
        // was typed.
        headerText = viewModel.data.notes

        // Every edit goes into the shared data, so observeResult checks the latest text without
        // reading the view.
        onTextChanged = { text ->
            viewModel.data.notes = text
        }

        onImagesChanged = { images ->
            viewModel.data.images = images
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here rather than in onCreate because binding is only usable once the view exists;
        // input is capped at 300 characters.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(300))
    }

    private fun submitNotes(): Single<Boolean> {
        // Throws if the host activity is not a CheckoutActivity or the fragment is detached.
        val funnelFlowActivity: CheckoutActivity = activity as CheckoutActivity

        // Single.fromObservable expects exactly one item, and the quote response itself is
        // discarded in favour of true.
        return Single.fromObservable(
            funnelFlowActivity.requestJobQuote(
                viewModel.data.quotationId ?: "",
                viewModel.data.toRequestMap()
            )
        ).map { true }
    }
}
