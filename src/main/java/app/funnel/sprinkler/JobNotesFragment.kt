/*
 * Drives a text-input step that writes the typed notes and picked images into the booking data of
 * an activity-scoped SprinklerViewModel as they change. When observeResult is called, the hosting
 * CheckoutActivity's quote request sends the stored notes under the current quotation id, and any
 * single emitted response counts as success. Attaching publishes a CustomEvent carrying the
 * quotation id when one is set.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.sprinkler.booking.SprinklerViewModel
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import events.EventBus
import io.reactivex.Single

class JobNotesFragment : TextInputFragment(), BooleanSource {

    /**
     * Scoped to the activity, so other steps in the same activity share this booking data.
     */
    val notesViewModel : SprinklerViewModel by activityViewModels()

    /**
     * Notes are sent as an empty string when none were entered. Outside CheckoutActivity the
     * step resolves to false and sends no request.
     */
    override fun observeResult(): Single<Boolean> {
        return if (activity is CheckoutActivity) {
            // Single.fromObservable fails unless the request emits exactly one item, so a failed
            // request surfaces as an error, not as false.
            return Single.fromObservable((activity as CheckoutActivity).requestJobQuote(
                    notesViewModel.bookingData.quotationId ?: "",
                    mapOf("job_notes" to (notesViewModel.bookingData.jobNotes ?: "") )
            )).map(JobNotesAlwaysTrueFilter)
        } else Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_NOTES,
                Bundle().apply {
                    notesViewModel.bookingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtitleText = "Add notes for your professional:"
        titleText = "ex. Sprinkler control box is on the side of the house near the water spigot."
        counterText = "Upload up to 4 photos of your yard"
        uploadEnabled = true

        images = notesViewModel.bookingData.images
        headerText = notesViewModel.bookingData.jobNotes

        onTextChanged = {
            notesViewModel.bookingData.jobNotes = it
        }

        onImagesChanged = {
            notesViewModel.bookingData.images = it
        }

    }
}
