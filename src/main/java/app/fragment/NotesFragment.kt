/*
 * Sets up the shared text-input screen to collect notes and photos, keeping both in the
 * activity-scoped BookingViewModel state. onCreate seeds the inputs from that state and writes
 * each edit back to it, and onViewCreated caps the note length. observeResult decides whether the
 * flow may move on: blank notes give an error; otherwise it requests a quote through the hosting
 * activity.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.BarrierCardBinding
import app.booking.BookingViewModel
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class NotesFragment : TextInputFragment(), BooleanSource {

    val viewModel by activityViewModels<BookingViewModel>()

    override fun observeResult(): Single<Boolean> {
        val notes = viewModel.state.notes
        // Null or blank notes fail with a PMException with code -1. Otherwise the quote request
        // must emit exactly one item, which is mapped to true.
        return if (!notes.isNullOrBlank())
            Single.fromObservable(
                (activity as CheckoutActivity)
                    .requestElmowQuote(viewModel.state.quotationId ?: "", viewModel.state.toRequestMap())
            )
                .map { true }
        else
            Single.error(PMException(-1, "Please add notes to proceed."))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus
            .publish(BaseEvent(EventName.EVENT_TORVODOR_NOTES_PHOTOS, Bundle().apply {
                viewModel.state.quotationId?.let { putString("quotation_id", it) }
            }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Notes for landscaper"
        titleText = ""
        counterText = "Photos for landscaper"
        footerText = "+ ADD PHOTOS"
        uploadEnabled = true
        errorText = ""
        images = viewModel.state.images
        headerText = viewModel.state.notes
        // Edits go straight into the shared state, so any fragment in the same activity that reads
        // this view model sees the latest notes and images.
        onTextChanged = { viewModel.state.notes = it }
        onImagesChanged = { viewModel.state.images = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarrierCardBinding.bind(view).apply {
            // Replaces any filters already on the input with a 300-character limit.
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        }
    }
}
