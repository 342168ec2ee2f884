/*
 * Text-input step that collects notes and photos for the landscaper and stores them in the
 * activity-scoped bookingFlow through change callbacks. Attaching publishes an analytics event,
 * and onCreate seeds the fields from bookingFlow so earlier input reappears. observeResult gates
 * the next step. For custom pricing it requires notes, asks for photos when none are attached, and
 * then requests the job quote through the host activity. Otherwise it requests the quote directly.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.inject.CheckoutActivity
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.trimming.view.AddLaterDialog
import events.EventBus
import io.reactivex.Single

class NotesFragment : TextInputFragment(), BooleanSource {

    val viewModel: BookingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(EventName.EVENT_GUTTER_NOTES, Bundle().apply {
                viewModel.bookingFlow.quotationId?.let { id ->
                    putString("quotation_id", id)
                }
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Notes for landscaper"
        titleText = "Let us know any additional information about your property."
        counterText = "Photos for landscaper"
        footerText = "+ ADD PHOTOS"
        uploadEnabled = true
        errorText = "Please upload photos of your gutters"
        // Seeding from bookingFlow and writing back on each change keeps the view model as the
        // single holder of notes and images.
        images = viewModel.bookingFlow.optionalImages
        headerText = viewModel.bookingFlow.notes
        onTextChanged = { viewModel.bookingFlow.notes = it }
        onImagesChanged = { viewModel.bookingFlow.optionalImages = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, because the binding's input view exists only once the
        // view is created; typing stops at 300 characters.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(300))
    }

    override fun observeResult(): Single<Boolean> {

        // Notes and photo checks apply only to custom pricing; other bookings go straight to the
        // quote request.
        if(viewModel.bookingFlow.isCustomPricing) {
            val notes = viewModel.bookingFlow.notes

            // Null, empty or whitespace-only notes fail the Single with code -1 and the message,
            // and no quote is requested.
            if(notes.isNullOrBlank()) {
                return Single.error(
                    PMException(
                        -1,
                        "Please add notes to proceed."
                    )
                )
            }

            return if (viewModel.bookingFlow.optionalImages.isEmpty()) {
                // Requests the quote after the dialog's action; resolves false on dismiss.
                createPhotoPrompt().flatMap { if (it) proceedToSummary() else Single.just(false) }
            } else {
                // Photos are already attached, so the quote is requested without prompting.
                proceedToSummary()
            }
        }

        return proceedToSummary()
    }

    /**
     * The host must be a CheckoutActivity, or the cast throws. The quote response is mapped to
     * true.
     */
    fun proceedToSummary() = Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.bookingFlow.quotationId ?: "",viewModel.bookingFlow.toRequestMap()))
        .map {
            true
        }

    /**
     * The dialog action emits true and dismissal emits false; a Single delivers only its first
     * value, so if both fire, the later one is dropped.
     */
    private fun createPhotoPrompt(): Single<Boolean> {
        return Single.create { emitter ->
            val dialog =
                AddLaterDialog(
                    requireContext(),
                    "Photos are required for our service partners to be able to accurately quote your project"
                ) {
                    emitter.onSuccess(true)
                }
            // With the second action hidden, the action and dismissal are the only outcomes this
            // Single resolves on.
            dialog.setShowSecondAction(false)
            dialog.setOnDismissListener {
                emitter.onSuccess(false)
            }
            dialog.show()
        }
    }
}
