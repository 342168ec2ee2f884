/*
 * Collects free-text notes and photos for the address flow through the TextInputFragment screen,
 * then turns them into a quote request. onCreate seeds the screen from the shared flow and
 * installs callbacks that write every edit straight back into it. observeResult later reads those
 * same flow fields. On attach, a notes event carrying the quotation id is published.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.booking3.AddressFlowViewModel
import callbacks.BooleanSource
import events.EventBus
import app.textinput.TextInputFragment
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import io.reactivex.Single

class NotesPhotosFragment : TextInputFragment(), BooleanSource {

    val viewModel: AddressFlowViewModel by activityViewModels()

    private val notesViewModel: AddressFlowViewModel get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            BaseEvent(EventName.EVENT_MELNOTIX_NOTES_PHOTOS,
                Bundle().apply {
                    notesViewModel.flow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
    }

    /**
     * Blank counts as empty, so notes made only of spaces fail. Otherwise the quote observable
     * must emit exactly one item for the Single to succeed, the quote itself is discarded and true
     * is emitted, and a null quotationId is sent as an empty string.
     */
    override fun observeResult(): Single<Boolean> = if (notesViewModel.flow.notes.isNullOrBlank())
        Single.error(PMException(-1, "Please add notes to proceed."))
    else {
        Single.fromObservable((activity as CheckoutActivity).requestElmowQuote(notesViewModel.flow.quotationId
            ?: "", notesViewModel.flow.toPayload())).map { quote ->
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtitleText = "Notes for landscaper"
        titleText = ""
        counterText = "Photos for landscaper"
        footerText = "+ ADD PHOTOS"
        uploadEnabled = true
        errorText = ""
        images = notesViewModel.flow.photos
        headerText = notesViewModel.flow.notes
        onTextChanged = { notesViewModel.flow.notes = it}
        onImagesChanged = { notesViewModel.flow.photos = it}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning a new array replaces any filters already on the field and caps the notes at
        // 300 characters.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
    }
}
